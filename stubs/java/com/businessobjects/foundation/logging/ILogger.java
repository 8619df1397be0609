/* Stand-in for the BusinessObjects SDK's logger: hands on to java.util.logging. */
package com.businessobjects.foundation.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ILogger {

	private final Logger logger;

	ILogger(Logger logger) {
		this.logger = logger;
	}

	public void error(String message, Throwable cause) {
		logger.log(Level.SEVERE, message, cause);
	}
}
