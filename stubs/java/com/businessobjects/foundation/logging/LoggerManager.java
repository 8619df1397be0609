/* Stand-in for the BusinessObjects SDK's logger factory: gives loggers that hand on to java.util.logging. */
package com.businessobjects.foundation.logging;

import java.util.logging.Logger;

public class LoggerManager {

	public static ILogger getLogger(Class<?> owner) {
		return new ILogger(Logger.getLogger(owner.getName()));
	}
}
