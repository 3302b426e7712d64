/*
 * Collects the errors of one request and turns them into an HTTP response. The body is always
 * {"errors":[...]}, with each error's message and detail in order.
 */
package com.lanvebex.PIMwebModelModeler;

import java.util.ArrayList;
import java.util.List;

import jakarta.json.Json;
import jakarta.json.JsonArrayBuilder;
import jakarta.ws.rs.core.Response;

/**
 * Collects the errors of one request.
 */
public class PIMwebModelLogger {

	private final List<PIMwebModelException> errors = new ArrayList<>();

	public void log(PIMwebModelException error) {
		errors.add(error);
	}

	public int size() {
		return errors.size();
	}

	/** Status 200 when nothing was logged, else 500. */
	public Response prepareResponse() {
		JsonArrayBuilder array = Json.createArrayBuilder();
		for (PIMwebModelException error : errors) {
			// The Jakarta JSON builder throws NullPointerException for a null message or detail.
			array.add(Json.createObjectBuilder().add("message", error.getMessage()).add("detail", error.getDetail()));
		}
		String body = Json.createObjectBuilder().add("errors", array).build().toString();
		return Response.status(errors.isEmpty() ? Response.Status.OK : Response.Status.INTERNAL_SERVER_ERROR).entity(body).build();
	}
}
