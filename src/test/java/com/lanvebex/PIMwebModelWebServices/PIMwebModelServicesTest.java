/*
 * Drives PIMwebModelServices end to end with fake requests built from a JSON body. The tests rely
 * on stored data in which analysis A1 has three interferences, one of them analyzed, and
 * interference I1 starts as "Not analyzed". Any test that changes I1 must put it back so the
 * counts stay at 1 of 3.
 */
package com.lanvebex.PIMwebModelWebServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;

import org.junit.Test;

import jakarta.servlet.ReadListener;
import jakarta.servlet.ServletInputStream;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.core.Response;

public class PIMwebModelServicesTest {

	private final PIMwebModelServices services = new PIMwebModelServices();

	private static HttpServletRequest request(String body) {
		ByteArrayInputStream input = new ByteArrayInputStream(body.getBytes());
		// The stream reads the body byte by byte and reports itself finished once the bytes are
		// exhausted.
		ServletInputStream stream = new ServletInputStream() {
			public int read() { return input.read(); }
			public boolean isFinished() { return input.available() == 0; }
			public boolean isReady() { return true; }
			public void setReadListener(ReadListener listener) { }
		};
		// The handler returns the stream for every method called. A call expecting another type,
		// such as getHeader, fails with ClassCastException.
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> stream);
	}

	private Response setI1(String attributeName, String attributeValue) {
		return services.modifyAttributeValue(request("{\"interferenceId\":\"I1\",\"attributeName\":\""
				+ attributeName + "\",\"attributeValue\":\"" + attributeValue + "\"}"));
	}

	private Response progress(String analysisId) {
		return services.getInterferenceAnalysisProgress(request("{\"analysisId\":\"" + analysisId + "\"}"));
	}

	private static void assertError(Response response, String message) {
		assertEquals(500, response.getStatus());
		assertTrue(response.getEntity().toString().contains(message));
	}

	@Test
	public void progressCounts() {
		Response response = progress("A1");
		assertEquals(200, response.getStatus());
		// On success the progress JSON itself is the entity, not an errors list.
		assertEquals("{\"analyzed\":1,\"total\":3}", response.getEntity());
	}

	@Test
	public void settingStatusChangesProgress() {
		try {
			// An empty errors array confirms the write logged nothing. After it, I1 is analyzed,
			// so 2 of 3.
			assertEquals("{\"errors\":[]}", setI1("Status", "Accepted").getEntity());
			assertEquals("{\"analyzed\":2,\"total\":3}", progress("A1").getEntity());
		} finally {
			// Restores I1 even if an assertion fails, so progressCounts still sees 1 of 3.
			setI1("Status", "Not analyzed");
		}
	}

	@Test
	public void mistakesAnswer500WithTheirError() {
		assertError(setI1("Colour", "Red"), "no such attribute");
		// I1 is an interference, not an analysis, so it has no related Interference objects.
		assertError(progress("I1"), "no interference");
		// "{" is malformed JSON, so each service must catch the parse failure and answer 500.
		assertError(services.modifyAttributeValue(request("{")), "Failure while saving");
		assertError(services.getInterferenceAnalysisProgress(request("{")), "Failure while retrieving");
	}
}
