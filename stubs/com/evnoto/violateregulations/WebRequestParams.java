package com.evnoto.violateregulations;

/** Stand-in for the Waps SDK page request. */
class WebRequestParams {

	String url;

	void setUrl(String url) {
		this.url = url;
	}

	void setSourceName(String sourceName) {
	}

	void setDownloadFlag(String downloadFlag) {
	}
}
