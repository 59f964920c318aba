/*
 * Runs one POST request off the main thread and hands the outcome to a callback. doInBackground
 * calls XLWHttpUtils.doPost and packs the message and body into a map under the keys "msg" and
 * "data". onPostExecute unpacks that map on the main thread and passes both values to
 * XLWRequestCallBack. Each instance targets one url, given at construction.
 */
package com.belrilor.android.gamedata.sdk.net;

import android.content.Context;
import android.os.AsyncTask;

import com.belrilor.android.gamedata.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步请求任务的执行机
 */
public class XLWTaskHandler extends AsyncTask<Map<String, Object>, Integer, Map<String, String>> {

	/** 单线程任务执行器 **/
	public static ExecutorService SINGLE_TASK_EXECUTOR = Executors.newSingleThreadExecutor();
	/** 限制数目的任务执行器 */
	public static ExecutorService LIMITED_TASK_EXECUTOR = Executors.newFixedThreadPool(7);
	/** 无大小限制的任务执行器 **/
	public static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

	/**
	 * The url, callback and context are fixed at construction and are reused by the background and
	 * post-execute steps.
	 */
	private String url;
	private XLWRequestCallBack callback;
	private Context context;

	public XLWTaskHandler(Context context, String url, XLWRequestCallBack callback) {
		this.context = context;
		this.url = url;
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 执行后台任务
	 */
	@Override
	protected Map<String, String> doInBackground(Map<String, Object>... maps) {

		// Only the first map passed to execute is used; calling execute with no maps throws
		// ArrayIndexOutOfBoundsException here.
		Map<String, Object> params = maps[0];

		// Always a POST, and doPost never throws, so a map is always returned, even when there is
		// no network.
		XLWHttpUtils.ResultObject resultObject = XLWHttpUtils.doPost(context, url, params);
		String httpMessge = resultObject.getErrorMsg();
		String data = resultObject.getData();

		// 判断结果并返回
		Map<String, String> result = new HashMap<String, String>();
		// The keys written here must match the ones read in onPostExecute; data may be "", null or
		// the response body.
		result.put("msg", httpMessge);
		result.put("data", data);
		LogUtils.d("222", "data:"+result.get("data"));
		return result;
	}

	@Override
	protected void onPostExecute(Map<String, String> result) {
		super.onPostExecute(result);
		String data = result.get("data");
		String httpMessge = result.get("msg");
		// A null callback is allowed; the result is then dropped without error.
		if (callback != null) {
			callback.onCallback(data, httpMessge);
		}
	}

}
