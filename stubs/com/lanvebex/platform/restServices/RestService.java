// Stand-in for the platform REST service base. Sign-in is not rebuilt: every request gets a Context.
package com.lanvebex.platform.restServices;

import jakarta.servlet.http.HttpServletRequest;
import matrix.db.Context;

public class RestService {

	protected Context getAuthenticatedContext(HttpServletRequest request, boolean required) throws Exception {
		return new Context();
	}
}
