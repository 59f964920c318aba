/*
 * Sends HTTP requests with HttpURLConnection and reports each outcome as a ResultObject instead of
 * throwing. doPost writes the parameters as the request body, and doGet appends them to the URL.
 * Both first check connectivity through NetworkStatusHandler, then build parameters with
 * ParamsBuilder, read a 200 response body with StreamParser, and always disconnect in a finally
 * block. The result starts as HTTP_ERROR and is switched to HTTP_OK only when the response code is
 * 200.
 */
package com.belrilor.android.gamedata.sdk.net;

import android.content.Context;

import com.belrilor.android.gamedata.sdk.utils.LogUtils;

import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

public class XLWHttpUtils {

	private static final int HTTP_200 = 200;
	/**
	 * The timeout is in milliseconds and is applied only to establishing the connection.
	 */
	private static final int CONNECT_TIME_OUT = 5000;
	private static final String DEFAULT_CHAR_SET = "UTF-8";

	private static final String TAG = "XLWHttpUtils";
	/**
	 * There are only two outcomes, so callers tell failures apart only by the message text.
	 */
	public  enum ResultCode
	{
		HTTP_OK,
		HTTP_ERROR;
	}

	/**
	 * 请求结果的描述对象
	 * 
	 */
	public static class ResultObject {

		private ResultCode status;
		private String data;
		private String httpMessge;

		/**
		 * The constructor takes code, message, then data, which is not the order of the fields
		 * above.
		 */
		public ResultObject(ResultCode resultCode, String httpMessge, String data) {
			super();
			this.status = resultCode;
			this.data = data;
			this.httpMessge = httpMessge;
		}

		/**
		 * Both getErrorMsg and getHttpMessge return the same field, which also holds the success
		 * message.
		 */
		public String getErrorMsg() {
			return httpMessge;
		}

		public void setErrorMsg(String errorMsg) {
			this.httpMessge = errorMsg;
		}

		public ResultCode getStatus() {
			return status;
		}

		public void setStatus(ResultCode status) {
			this.status = status;
		}

		public String getData() {
			return data;
		}

		public void setData(String data) {
			this.data = data;
		}

		public String getHttpMessge() {
			return httpMessge;
		}

		public void setHttpMessge(String httpMessge) {
			this.httpMessge = httpMessge;
		}

	}

	/**
	 * Post方式发送请求
	 * 
	 * @param context
	 * @param url
	 *            请求链接
	 * @param params
	 * @return 请求结果
	 */
	public static ResultObject doPost(Context context,String url, Map<String, Object> params) {
		// 记录带参数的完整链接
		String tempUrl = url;
		// This URL with the query appended is built only for the log line; the request itself goes
		// to the bare url, with the parameters sent in the body.
		tempUrl +=ParamsBuilder.buildGetRequestParams(params);
        try{
            // The URL is decoded only so the log is readable; if decoding fails, the stack trace
            // is printed and the request still goes ahead.
            String urlNoEncode = URLDecoder.decode(tempUrl,DEFAULT_CHAR_SET);
            LogUtils.v("url", urlNoEncode);
        }catch (UnsupportedEncodingException e1){
            e1.printStackTrace();
        }

		// 结果描述对象
		ResultObject result = new ResultObject(ResultCode.HTTP_ERROR, "", "");
		// 判断是否有网络连接
		if (!NetworkStatusHandler.isNetWorkAvaliable(context)) {
			result.setStatus(ResultCode.HTTP_ERROR);
			result.setHttpMessge("没有可用网络连接");
			LogUtils.v(TAG, "没有可用网络连接");
			return result;
		}
		HttpURLConnection urlConn = null;
		try {
			String param = ParamsBuilder.buildPostRequestParams(params);
			// 创建请求
			URL path = new URL(url);
			urlConn = (HttpURLConnection) path.openConnection();
			urlConn.setConnectTimeout(CONNECT_TIME_OUT);
			urlConn.setDoOutput(true);
			urlConn.setUseCaches(false);
			urlConn.setRequestMethod("POST");
			urlConn.setInstanceFollowRedirects(true);
			urlConn.setRequestProperty("Connection", "keep-alive");
			// The length counts bytes rather than characters, so multibyte text is sized to match
			// exactly what is written on the next lines.
			urlConn.setRequestProperty("Content-Length", String.valueOf(param.getBytes().length));
			// 建立连接
			urlConn.connect();
			// 写入数据
			DataOutputStream dos = new DataOutputStream(urlConn.getOutputStream());
			dos.write(param.getBytes());
            LogUtils.d(TAG,"params:"+param);
			dos.flush();
			dos.close();
            // HttpURLConnection caches the response code, so the repeated getResponseCode calls
            // below reuse the first answer and send nothing new.
            LogUtils.v(TAG, "respinseCode:" + urlConn.getResponseCode());
			// 判断请求是否成功
			if (urlConn.getResponseCode() == HTTP_200) {
				result.setStatus(ResultCode.HTTP_OK);
				result.setHttpMessge("请求成功");
				// The body is read only on 200; for any other code, data stays the empty string
				// set above.
				result.setData(StreamParser.parseStream(urlConn.getInputStream()));
			} else {
				result.setStatus(ResultCode.HTTP_ERROR);
				result.setHttpMessge("请求失败,http返回码:" + urlConn.getResponseCode());
				LogUtils.v(TAG, "Post方式请求失败,response返回码：" + urlConn.getResponseCode());
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setStatus(ResultCode.HTTP_ERROR);
			result.setHttpMessge(e.getMessage());
			result.setData(null);
		} finally {
			LogUtils.v(TAG, "关闭所有的连接");
			// urlConn is still null if the URL could not be built, so the check prevents a
			// NullPointerException when nothing was opened.
			if (urlConn != null) {
				urlConn.disconnect();
			}
		}

		return result;
	}

	/**
	 * 发送get请求
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @return 请求结果
	 */
	public static ResultObject doGet(Context context, String url, Map<String, Object> params) {
		// 结果描述对象
		ResultObject result = new ResultObject(ResultCode.HTTP_ERROR, "", "");
		// 判断是否有网络连接
		if (!NetworkStatusHandler.isNetWorkAvaliable(context)) {
			result.setStatus(ResultCode.HTTP_ERROR);
			result.setHttpMessge("没有可用网络连接");
			LogUtils.v(TAG, "没有可用网络连接");
			return result;
		}
		// The parameters go into the query string here, so no body is written and the request uses
		// HttpURLConnection's default method.
		String getUrl = url;
		getUrl += ParamsBuilder.buildGetRequestParams(params);
		HttpURLConnection urlConn = null;
		try {
			// 创建请求
			URL path = new URL(getUrl);
			urlConn = (HttpURLConnection) path.openConnection();
			urlConn.setConnectTimeout(CONNECT_TIME_OUT);
			urlConn.connect();

			// 判断请求是否成功
			if (urlConn.getResponseCode() == HTTP_200) {
				result.setStatus(ResultCode.HTTP_OK);
				result.setHttpMessge("请求成功");
				result.setData(StreamParser.parseStream(urlConn.getInputStream()));
			} else {
				LogUtils.v(TAG, "Get方式请求失败");
				result.setStatus(ResultCode.HTTP_ERROR);
				result.setHttpMessge("请求失败,http返回码:" + urlConn.getResponseCode());
				LogUtils.v(TAG, "Post方式请求失败,response返回码：" + urlConn.getResponseCode());
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setStatus(ResultCode.HTTP_ERROR);
			result.setHttpMessge(e.getMessage());
			result.setData(null);
		} finally {
			if (urlConn != null) {
				urlConn.disconnect();
			}
		}
		return result;
	}
	
}
