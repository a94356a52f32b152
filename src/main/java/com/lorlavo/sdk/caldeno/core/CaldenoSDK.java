/*
 * Keeps process-wide static references to the network, property and database modules and to the
 * current Environment. One of the init overloads must run first, and each one rejects null
 * arguments with InvalidParameterException. Each module getter throws if init was never called or
 * if that module was not passed to the overload used. For example, getDatabaseManager() after
 * init(networkManager) throws because sDatabaseManager is still null.
 */
package com.lorlavo.sdk.caldeno.core;

import com.lorlavo.sdk.caldeno.core.models.Environment;

import java.security.InvalidParameterException;

public class CaldenoSDK {
	private static boolean initialized = false;
	private static NetworkManager sNetworkManager = null; // Required module
	private static PropertyManager sPropertyManager = null;
	private static DatabaseManager sDatabaseManager = null;
	private static Environment sEnv = null;

	public static void init(NetworkManager networkManager) {
		initialized = true;
		failIfNull(networkManager);
		sNetworkManager = networkManager;
	}

	public static void init(NetworkManager networkManager, PropertyManager propertyManager) {
		initialized = true;
		failIfNull(networkManager);
		failIfNull(propertyManager);
		sNetworkManager = networkManager;
		sPropertyManager = propertyManager;
	}

	public static void init(NetworkManager networkManager,
						 PropertyManager propertyManager,
						 DatabaseManager databaseManager) {
		initialized = true;
		failIfNull(networkManager);
		failIfNull(propertyManager);
		failIfNull(databaseManager);
		sNetworkManager = networkManager;
		sPropertyManager = propertyManager;
		sDatabaseManager = databaseManager;
	}

	/**
	 * Used by the module getters and setEnvironment; getEnvironment skips this check.
	 */
	private static void failIfNotInitialized() {
		if (!initialized) {
			throw new RuntimeException("CaldenoSDK not initialized. You must call CaldenoSDK.init()");
		}
	}

	private static void failIfNull(Object o) {
		if (o == null) {
			throw new InvalidParameterException("Null value");
		}
	}

	public static NetworkManager getNetworkManager() {
		failIfNotInitialized();
		failIfNull(sNetworkManager);
		return sNetworkManager;
	}

	public static PropertyManager getPropertyManager() {
		failIfNotInitialized();
		failIfNull(sPropertyManager);
		return sPropertyManager;
	}

	public static DatabaseManager getDatabaseManager() {
		failIfNotInitialized();
		failIfNull(sDatabaseManager);
		return sDatabaseManager;
	}

	/**
	 * Requires an earlier init call and a non-null environment.
	 */
	public static void setEnvironment(Environment env) {
		failIfNotInitialized();
		failIfNull(env);
		sEnv = env;
	}

	/**
	 * Has no init check and returns null until setEnvironment has been called.
	 */
	public static Environment getEnvironment() {
		return sEnv;
	}
}
