/*
 * Registers PIMwebModelServices as the only resource class of the JAX-RS application at
 * /resources/PIMwebModel.
 */
package com.lanvebex.PIMwebModelWebServices;

import com.lanvebex.platform.restServices.ModelerBase;

import jakarta.ws.rs.ApplicationPath;

@ApplicationPath("/resources/PIMwebModel")
public class PIMwebModelWebServices extends ModelerBase {


	public Class<?>[] getServices() {
		return new Class[] { PIMwebModelServices.class};
	}


}
