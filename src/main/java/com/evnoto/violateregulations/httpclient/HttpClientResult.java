/*
 * Generic outcome wrapper: a new result has resultCode FAIL and a failure message, so it reads as
 * successful only after setResultCode(SUCC) is called. retObject carries the payload of type T,
 * which is null until set.
 */
package com.evnoto.violateregulations.httpclient;

public class HttpClientResult<T> {
	public static int FAIL = 0;
	public static int SUCC = 1;
	
	/**
	 * The constructor always replaces this initial "" with a request-failed message.
	 */
	private String errorMsg = "";
	/**
	 * Reads FAIL once at construction, so a default result stays failed even if retObject is set.
	 */
	private int resultCode = FAIL;
	private T retObject;
	
	public HttpClientResult () {
		errorMsg = "请求失败";
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}
	public int getResultCode() {
		return resultCode;
	}
	public T getRetObject() {
		return retObject;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public void setRetObject(T retObject) {
		this.retObject = retObject;
	}
}
