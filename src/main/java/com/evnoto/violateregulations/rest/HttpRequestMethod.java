/*
 * Maps each HTTP verb constant to a factory that builds the matching Apache HttpClient request for
 * a URL. RestUtil.sendRequest picks a constant, calls createRequest, then adds headers and, for
 * POST and PUT, a JSON body.
 */
package com.evnoto.violateregulations.rest;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;

/**
 *
 * Url请求方法类型枚举类
 *
 * */
public enum HttpRequestMethod {

	HttpGet {
		@Override
		public HttpUriRequest createRequest(String url) {
			return new HttpGet(url);
		}

	},
	HttpPost {
		@Override
		public HttpUriRequest createRequest(String url) {
			return new HttpPost(url);
		}

	},HttpPut {
		@Override
		public HttpUriRequest createRequest(String url) {
			return new HttpPut(url);
		}

	},HttpDelete {
		@Override
		public HttpUriRequest createRequest(String url) {
			return new HttpDelete(url);
		}

	};

	/**
	 * All four constants override this method, so the base body returning null is not reached
	 * through any of them.
	 */
	public HttpUriRequest createRequest(String url) {
		return null;
	};
}
