package com.lanvebex.PIMwebModelModeler;

/**
 * An error of a service: a message and its technical detail.
 */
public class PIMwebModelException extends Exception {

	private final String detail;

	/**
	 * Detail must not be null, because the logger adds it to JSON, which rejects null values.
	 */
	public PIMwebModelException(String message, String detail) {
		super(message);
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}
}
