/*
 * Base for one upload: subclasses give the service name and the parameter maps, and getAppKey
 * reads the key from the Agent.
 */
package com.selvono.coragent.core;

import com.selvono.coragent.Agent;

import java.util.List;
import java.util.Map;

public abstract class Request {
	protected Agent mAgent;

	public Request(Agent agent) {
		mAgent = agent;
	}

	public String getAppKey() {
		return mAgent.getAppKey();
	}

	public abstract String getServiceName();

	abstract public List<Map<String, String>> getRequestParams();

}
