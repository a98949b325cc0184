/*
 * Holds a login response: a numeric code, desc and msg strings, and a nested data object with a
 * token and a list of cookie entries, each pairing a cookie string with a URL. Each of the three
 * classes is marked @Keep, so code shrinking does not remove or rename them or their members.
 */
package com.cyvonex.app.user.net.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 用户登录信息
 */
@Keep
public class AuthInfo {

	/**
	 * These are plain values with no checks; getData returns null until setData has been called.
	 */
	private int code;
	private DataBean data;
	private String desc;
	private String msg;

	public int getCode() {
		return code;
	}

	public DataBean getData() {
		return data;
	}

	public String getDesc() {
		return desc;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Keep
	public static class DataBean {
		/**
		 * Each entry pairs one cookie string with the URL it belongs to; the list is stored and
		 * returned as given.
		 */
		private List<SetcookieBean> setcookie;
		private String token;

		public List<SetcookieBean> getSetcookie() {
			return setcookie;
		}

		public String getToken() {
			return token;
		}

		public void setSetcookie(List<SetcookieBean> setcookie) {
			this.setcookie = setcookie;
		}

		public void setToken(String token) {
			this.token = token;
		}

		@Keep
		public static class SetcookieBean {
			private String setCookie;
			private String url;

			public String getSetCookie() {
				return setCookie;
			}

			public String getUrl() {
				return url;
			}

			public void setSetCookie(String setCookie) {
				this.setCookie = setCookie;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}
}
