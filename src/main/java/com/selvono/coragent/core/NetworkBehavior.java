/*
 * Uploads each behavior, page-duration and error event at once instead of queueing it, and stores
 * the built LogInfo through the inherited DBManager only when the upload fails. Every handler
 * builds a LogInfo with the StorageBehavior builders, turns it into a parameter map, wraps that
 * map as a one-item anonymous Request naming the service, and runs a RequestTask against the
 * agent's upload server. The two onEvent overloads differ only in passing acc to the builder.
 */
package com.selvono.coragent.core;

import com.selvono.coragent.Agent;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NetworkBehavior extends StorageBehavior {

	public NetworkBehavior(Agent agent) {
		super(agent);
	}

	@Override
	public void onEvent(String eventName, String label) {
		// The log is built once and captured, so a failed upload stores exactly the data that was
		// sent.
		final LogInfo logInfo = buildBehaviorLog(eventName, label);

		final Map<String, String> param = covertBuildAppLogToMap(logInfo);
		// Behavior events go to the SN_APP service with a single parameter map.
		Request request = new Request(mAgent) {
			@Override
			public String getServiceName() {
				return Constants.service.SN_APP;
			}

			@Override
			public List<Map<String, String>> getRequestParams() {
				return Arrays.asList(param);
			}
		};
		// A successful reply is ignored; nothing is kept locally.
		new RequestTask(mAgent.getUploadServer(), request, new com.selvono.coragent.core.Callback() {
			@Override
			public void onSuccess(String content) {
			}

			// keep the log locally when the upload fails
			@Override
			public void onFail() {
				mDBManager.insertLogInfo(logInfo);
			}
		}).execute();
	}

	@Override
	public void onEvent(String eventName, String label, String acc) {
		final LogInfo logInfo = buildBehaviorLog(eventName, label, acc);

		final Map<String, String> param = covertBuildAppLogToMap(logInfo);
		Request request = new Request(mAgent) {
			@Override
			public String getServiceName() {
				return Constants.service.SN_APP;
			}

			@Override
			public List<Map<String, String>> getRequestParams() {
				return Arrays.asList(param);
			}
		};
		new RequestTask(mAgent.getUploadServer(), request, new com.selvono.coragent.core.Callback() {
			@Override
			public void onSuccess(String content) {
			}

			@Override
			public void onFail() {
				mDBManager.insertLogInfo(logInfo);
			}
		}).execute();
	}

	@Override
	public void onPageStart(String pageName) {
		// A later start for the same page name overwrites the earlier one.
		mPageTimer.put(pageName, System.currentTimeMillis());
	}

	@Override
	public void onPageEnd(String pageName) {
		// Without an onPageStart for the same page name there is no start, and nothing is logged.
		// The entry stays in mPageTimer, so a second onPageEnd measures from the same start.
		Long startTime = mPageTimer.get(pageName);
		if (startTime == null) {
			return;
		}
		// Duration is in milliseconds: a start at 1000 and an end at 4500 give 3500.
		final LogInfo logInfo = buildDurationTimerLog(
				pageName,
				System.currentTimeMillis() - startTime);
		final Map<String, String> param = covertBuildTimeDurationToMap(logInfo);
		// Durations go to the SN_TIME_DURATION service.
		Request request = new Request(mAgent) {
			@Override
			public String getServiceName() {
				return Constants.service.SN_TIME_DURATION;
			}

			@Override
			public List<Map<String, String>> getRequestParams() {
				return Arrays.asList(param);
			}
		};
		new RequestTask(mAgent.getUploadServer(), request, new com.selvono.coragent.core.Callback() {
			@Override
			public void onSuccess(String content) {
			}

			@Override
			public void onFail() {
				mDBManager.insertLogInfo(logInfo);
			}
		}).execute();
	}

	@Override
	public void reportEvent(String url, EventType evtType,
			String eventKey, String errorDetail, String remark) {
		// Error events go to SN_ERRORLOG with the map from covertBuildErrorLogToMap.
		final LogInfo logInfo = buildErrorLog(url, evtType,
				eventKey, errorDetail, remark);
		final Map<String, String> param = covertBuildErrorLogToMap(logInfo);
		Request request = new Request(mAgent) {
			@Override
			public String getServiceName() {
				return Constants.service.SN_ERRORLOG;
			}

			@Override
			public List<Map<String, String>> getRequestParams() {
				return Arrays.asList(param);
			}
		};
		new RequestTask(mAgent.getUploadServer(), request, new com.selvono.coragent.core.Callback() {
			@Override
			public void onSuccess(String content) {
			}

			@Override
			public void onFail() {
				mDBManager.insertLogInfo(logInfo);
			}
		}).execute();
	}
}
