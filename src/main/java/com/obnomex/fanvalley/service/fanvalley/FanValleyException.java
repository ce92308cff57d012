/*
 * Checked exception carrying a status code and message in public fields; the base Exception
 * message is left unset.
 */
package com.obnomex.fanvalley.service.fanvalley;

public class FanValleyException extends Exception {
	private static final long serialVersionUID = 871206858795228472L;

	public String msg = null;
	public int statusCode = 0;

	public FanValleyException(int statusCode, String msg) {
		super();
		this.statusCode = statusCode;
		this.msg = msg;
	}


}
