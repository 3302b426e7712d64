/*
 * Exposes two JSON POST endpoints under /services that authenticate the caller, read a JSON object
 * from the request body and hand it to a new PIMwebModelDataManager. Each call creates its own
 * PIMwebModelLogger, which the data manager also writes to, so errors from authentication, parsing
 * and data access gather in one place. The steps run in a fixed order: authenticate, then parse
 * the body, then call the data manager. Failures at any step are logged rather than thrown, and
 * the HTTP response is built by logger.prepareResponse() unless the progress endpoint has data to
 * return.
 */
package com.lanvebex.PIMwebModelWebServices;

import com.lanvebex.PIMwebModelModeler.PIMwebModelDataManager;
import com.lanvebex.PIMwebModelModeler.PIMwebModelException;
import com.lanvebex.PIMwebModelModeler.PIMwebModelLogger;
import com.lanvebex.platform.restServices.RestService;

import jakarta.json.Json;
import jakarta.json.JsonObject;
import jakarta.json.JsonReader;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

@Path("/services")
public class PIMwebModelServices extends RestService {

	/**
	 * This REST service will modify the attribute value of the given attribute
	 * linked with the interference.
	 * 
	 * @param request : The HTTP MatrixRequest.
	 * @return Response : The response data as JSON object.
	 */
	@POST
	@Path("/setAttributeValue")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response modifyAttributeValue(@Context HttpServletRequest request) {
		matrix.db.Context context = null;

		final PIMwebModelLogger logger = new PIMwebModelLogger();
		
		try {
			// If authentication throws, the method returns at once, so the request body is never
			// read.
			context = getAuthenticatedContext(request, true);
		} catch (Exception e) {
			logger.log(new PIMwebModelException("Retrieve of authenticated context failed", e.toString()));
			return logger.prepareResponse();
		}
		// A null context with no exception is treated as a failure of its own and logged in the
		// else branch.
		if (context != null) {

			try {
				// retrieve input data
				JsonReader jsonReader = Json.createReader(request.getInputStream());
				final JsonObject inputValues = jsonReader.readObject();
				PIMwebModelDataManager dataManager = new PIMwebModelDataManager();
				// Nothing is returned here, so the reply always comes from the logger, even on
				// success.
				dataManager.setInterferenceAttributeValue(context, inputValues, logger);

			} catch (Exception e) {
				// e.toString() carries the exception class and message into the logged detail.
				logger.log(new PIMwebModelException("Failure while saving data.", e.toString()));
			}
		} else {
			logger.log(new PIMwebModelException(
					"Retrieve of authenticated context returned a null value without any Exception", ""));
		}
		return logger.prepareResponse();
	}

	/**
	 * This REST service will return the progress of the interference analysis.
	 * 
	 * @param request : The HTTP MatrixRequest.
	 * @return Response : The response data as JSON object.
	 */
	@POST
	@Path("/getInterferenceAnalysisProgress")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getInterferenceAnalysisProgress(@Context HttpServletRequest request) {
		matrix.db.Context context = null;

		final PIMwebModelLogger logger = new PIMwebModelLogger();
		
		try {
			context = getAuthenticatedContext(request, true);
		} catch (Exception e) {
			logger.log(new PIMwebModelException("Retrieve of authenticated context failed", e.toString()));
			return logger.prepareResponse();
		}
		if (context != null) {

			try {
				// retrieve input data
				JsonReader jsonReader = Json.createReader(request.getInputStream());
				final JsonObject inputValues = jsonReader.readObject();
				PIMwebModelDataManager dataManager = new PIMwebModelDataManager();
				JsonObject jsonData = dataManager.getInterferenceAnalysisProgress(context, inputValues, logger);
				// Any entry logged by the data manager wins over jsonData, so partial results are
				// never sent back.
				if (logger.size() > 0) {
					return logger.prepareResponse();
				}
				// Only reached when the logger is empty; the JSON is serialised to a string as the
				// entity.
				return Response.status(Response.Status.OK).entity(jsonData.toString()).build();
			} catch (Exception e) {
				logger.log(new PIMwebModelException("Failure while retrieving interference analysis progression.", e.toString()));
			}
		} else {
			logger.log(new PIMwebModelException(
					"Retrieve of authenticated context returned a null value without any Exception", ""));
		}
		return logger.prepareResponse();
	}
 
}
