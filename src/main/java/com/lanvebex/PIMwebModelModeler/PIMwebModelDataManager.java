/*
 * Reads and changes attributes of business objects through the caller's Context. Problems found in
 * the data go to the caller's logger rather than being thrown, so the caller must check the logger
 * afterwards. Missing or non-string input keys make getString throw instead.
 */
package com.lanvebex.PIMwebModelModeler;

import jakarta.json.Json;
import jakarta.json.JsonObject;
import matrix.db.BusinessObject;
import matrix.db.Context;

/**
 * Reads and changes interferences; logs its problems instead of throwing them.
 */
public class PIMwebModelDataManager {

	public void setInterferenceAttributeValue(Context context, JsonObject inputValues, PIMwebModelLogger logger) {
		BusinessObject interference = new BusinessObject(inputValues.getString("interferenceId"));
		String attributeName = inputValues.getString("attributeName");
		// A null value means the attribute is not stored at all. An empty string counts as present
		// and is overwritten.
		if (interference.getAttributeValue(context, attributeName) == null) {
			logger.log(new PIMwebModelException("The interference has no such attribute.", inputValues.toString()));
		} else {
			interference.setAttributeValue(context, attributeName, inputValues.getString("attributeValue"));
		}
	}

	public JsonObject getInterferenceAnalysisProgress(Context context, JsonObject inputValues, PIMwebModelLogger logger) {
		String[] interferenceIds = new BusinessObject(inputValues.getString("analysisId")).getRelatedObjectIds(context, "Interference");
		// Processing still continues after this, and the method returns {"analyzed":0,"total":0}.
		if (interferenceIds.length == 0) {
			logger.log(new PIMwebModelException("The analysis has no interference.", inputValues.toString()));
		}
		int analyzed = 0;
		for (String interferenceId : interferenceIds) {
			// Any other value counts as analyzed, including null. For example, the statuses Not
			// analyzed, Accepted and Not analyzed give analyzed 1, total 3.
			if (!"Not analyzed".equals(new BusinessObject(interferenceId).getAttributeValue(context, "Status"))) {
				analyzed++;
			}
		}
		return Json.createObjectBuilder().add("analyzed", analyzed).add("total", interferenceIds.length).build();
	}
}
