/*
 * Calls the cloud storage endpoints for camera records, thumbnails, events and event types,
 * building query parameter lists, sending them through request helpers reached through its
 * interfaces and wrapping the response bodies as JSON. The listing methods build their queries the
 * same way: camid only for a non-negative id, offset and limit always, start and end only when
 * non-empty, and order_by defaulting to "time", with a leading minus for descending. IOException
 * and JSONException are caught and logged. Methods that return CloudResponseWithMeta then return
 * null, and those returning a Pair return a fallback code instead. The class holds no instance
 * state.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Data;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, so code in other packages reaches it only through the shared default instance
 * in IStorageDataCloudAPI.
 */
class StorageDataCloudAPI implements IBaseCloudAPI,
        IStorageDataCloudAPI
    {
	private static String TAG = StorageDataCloudAPI.class.getSimpleName();
	public static final int LOG_LEVEL = 2;
	static MLog Log = new MLog(TAG, LOG_LEVEL);

	public StorageDataCloudAPI()
	    {
	    Log.v("StorageDataCloudAPI default constructor: " + this);
	    }

    /*****************************************************************
     * Get camera storage records
     *****************************************************************/

	@Override
	public CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int offset, int limit, boolean ascending, String orderBy, Boolean tempFile)
	    {
	    try
		{
		ArrayList<Pair<String, String>> params= new ArrayList<>();
		// A negative id leaves out the camid parameter completely instead of sending the negative
		// value.
		if(cameraId >= 0)
		    params.add(new Pair<>("camid", Long.toString(cameraId)));
		params.add(new Pair<>("offset", Integer.toString(offset)));
		params.add(new Pair<>("limit", Integer.toString(limit)));
		if(start!=null && !start.isEmpty())
		    params.add(new Pair<>("start", start));
		if(end!=null && !end.isEmpty())
		    params.add(new Pair<>("end", end));
		// A null or empty orderBy becomes "time". For example, ascending=false with orderBy=null
		// sends order_by=-time.
		if(orderBy == null || orderBy.isEmpty())
		    orderBy = "time";
		if(ascending)
		    params.add(new Pair<>("order_by", orderBy));
		else
		    params.add(new Pair<>("order_by", "-"+orderBy));
		// A null tempFile leaves temp_file out. TRUE or FALSE sends the literal string "true" or
		// "false".
		if(tempFile != null)
		    params.add(new Pair<>("temp_file",((tempFile)?"true":"false")));
		// The body is parsed whatever the status code, so a non-JSON error body ends in the
		// JSONException branch and gives null.
		Pair<Integer, String> response = executeGetRequestWithoutHeaderToken(CloudAPIEndPoints.CAMERA_RECORDS(), params);
		JSONObject resp = new JSONObject(response.second);
		return new CloudResponseWithMeta(resp);
		}
	    catch (IOException e)
		{
		Log.e("_getCameraRecords has errors: " + e.getMessage());
		e.printStackTrace();
		}
	    catch (JSONException e)
		{
		Log.e("_getCameraRecords has invalid json: " + e.getMessage());
		e.printStackTrace();
		}
	    // Reached only after a caught IOException or JSONException, so callers must check for
	    // null. Other exceptions propagate.
	    return null;
	    }


    /**
     * Возвращает информацию о записи по ее уникальному идентификатору
     *
     * @param recordId
     * @return Pair<responseCode, recordJsonInfo>
     */
	@Override
	public Pair<Integer, JSONObject> getCameraRecord(long recordId)
	{
	    JSONObject recordJsonInfo = new JSONObject();
	    // Starts as 403, so both the unauthorised early return and an IOException thrown before a
	    // response arrives report forbidden.
	    Integer respCode = HttpURLConnection.HTTP_FORBIDDEN;
	    // The request goes ahead when there is a non-empty account token or any share token.
	    if (getToken().isEmpty() && getShareToken() == null)
		{
		Log.e("getCameraRecord: Unauthorized request");
		return new Pair<>(respCode, recordJsonInfo);
		}
	    try
		{
	    	ArrayList<Pair<String, String>> params= new ArrayList<>();
	    	Pair<Integer, String> response = executeGetRequestWithoutHeaderToken(CloudAPIEndPoints.CAMERA_RECORDS(recordId), params);
	    	Log.e("getCameraRecord resp: " + response.second);
	    	// The status is taken before parsing, so a JSON failure still returns the real server
	    	// code together with an empty object.
	    	respCode = response.first;
	    	// An empty body keeps the empty JSONObject rather than being parsed.
	    	if(!response.second.isEmpty())
	    	recordJsonInfo = new JSONObject(response.second);
		}
	    catch (IOException e)
		{
		Log.e("getCameraRecord error: " + e);
		e.printStackTrace();
		}
	    catch (JSONException e)
		{
		Log.e("getCameraRecord has invalid json");
		e.printStackTrace();
		}
	    return new Pair<>(respCode, recordJsonInfo);
	}


	/******************************************************************
	 * Delete camera records by dates
	 *
	 */
	@Override
	public Pair<Integer, String> deleteCameraRecords(long cameraId, String start, String end)
	    {
	    // Both bounds are required. If either is missing, the method returns 404 with an empty
	    // body and sends nothing.
	    if(start == null || end == null || start.isEmpty() || end.isEmpty())
		return new Pair<>(HttpURLConnection.HTTP_NOT_FOUND, "");//(code,body)

	    ArrayList<Pair<String, String>> params= new ArrayList<>();
	    if(cameraId >= 0)
		params.add(new Pair<>("camid", Long.toString(cameraId)));
	    params.add(new Pair<>("start", start));
	    params.add(new Pair<>("end", end));
		// This is the same collection endpoint that listing uses, here narrowed by camid, start
		// and end and sent as a DELETE.
		String endpoint = CloudAPIEndPoints.CAMERA_RECORDS();
	    try {
		// The helper's code and body are returned as they are. Only an IOException falls back to
		// 404.
		return executeDeleteRequest2(endpoint,params);
		} catch (IOException e) {
		e.printStackTrace();
		}
	    return new Pair<>(HttpURLConnection.HTTP_NOT_FOUND, "");//(code,body)
	    }

    /**
     * Удаляет записи по идентификатору
     *
     * @param recordId
     * @return Pair<respCode, respBody>
     */
	@Override
	public Pair<Integer, String> deleteCameraRecord(long recordId)
	{
		// The per-record endpoint is built from recordId. An IOException yields 404 with an empty
		// body.
		String endpoint = CloudAPIEndPoints.CAMERA_RECORDS(recordId);
		try {
			return executeDeleteRequest2(endpoint);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new Pair<>(HttpURLConnection.HTTP_NOT_FOUND, "");
	}

	/**
	 * Builds its query just as getCameraRecords does, then appends the caller's extra pairs, and
	 * sends it through executeGetRequest2 rather than the variant without a header token.
	 */
	@Override
	public CloudResponseWithMeta getCameraThumbnails(long cameraId, String start, String end, int offset, int limit, boolean ascending, String orderBy, ArrayList<Pair<String,String>>extra_params)
	    {
	    try
		{
		ArrayList<Pair<String, String>> params= new ArrayList<>();
		if(cameraId >= 0)
		    params.add(new Pair<>("camid", Long.toString(cameraId)));
		params.add(new Pair<>("offset", Integer.toString(offset)));
		params.add(new Pair<>("limit", Integer.toString(limit)));
		if(start!=null && !start.isEmpty())
		    params.add(new Pair<>("start", start));
		if(end!=null && !end.isEmpty())
		    params.add(new Pair<>("end", end));
		if(orderBy == null || orderBy.isEmpty())
		    orderBy = "time";
		if(ascending)
		    params.add(new Pair<>("order_by", orderBy));
		else
		    params.add(new Pair<>("order_by", "-"+orderBy));
		// Extra pairs are added after the built-in ones and replace none of them, so a key such as
		// limit may appear twice in the list.
		if(extra_params!=null && extra_params.size()>0)
		    params.addAll(extra_params);
		Pair<Integer, String> response = executeGetRequest2(CloudAPIEndPoints.CAMERA_THUMBNAILS(), params);
		JSONObject resp = new JSONObject(response.second);
		return new CloudResponseWithMeta(resp);
		}
	    catch (IOException e)
		{
		Log.e("getCameraThumbnails has errors: " + e.getMessage());
		e.printStackTrace();
		}
	    catch (JSONException e)
		{
		Log.e("getCameraThumbnails has invalid json: " + e.getMessage());
		e.printStackTrace();
		}
	    return null;
	    }

       @Override
       public Pair<Integer, CloudStorageRecord> storageRecordFirst(long cameraId)
	   {
	    try
		{
		// Asks for a single record with no order_by, so the server's default ordering decides
		// which record counts as first.
		ArrayList<Pair<String, String>> params = new ArrayList<>();
		params.add(new Pair<>("limit", "1"));
		// camid is sent even for a negative id. For example, -1 becomes "-1".
		params.add(new Pair<>("camid", ""+cameraId));
		Pair<Integer, String> response = executeGetRequestWithoutHeaderToken(CloudAPIEndPoints.CAMERA_RECORDS(), params);
	    	JSONObject resp = new JSONObject(response.second);
	    	CloudResponseWithMeta crwm = new CloudResponseWithMeta(resp);
		// A total count of zero returns the HTTP code with a null record. If the count is positive
		// but objects is empty, getJSONObject(0) throws JSONException, which ends in the (-1,
		// null) fallback.
		if(crwm.getTotalCount()==0)
		    {
		    return new Pair<>(response.first,null);
		    }
		JSONArray objs = crwm.getObjects();
		CloudStorageRecord camRec = new CloudStorageRecord(objs.getJSONObject(0));
	    return new Pair<>(response.first,camRec);
		}
	    catch (IOException e)
		{
		Log.e("storageRecordFirst has errors: " + e.getMessage());
		e.printStackTrace();
		}
	    catch (JSONException e)
		{
		Log.e("storageRecordFirst has invalid json: " + e.getMessage());
		e.printStackTrace();
		}
	    // -1 marks a local IO or JSON failure, which no HTTP status can be.
	    return new Pair<>(-1,null);
	    }

	/**
	 * Получение событий с камеры
	 * @param cameraId
	 * @param start	(time in UTC)
	 * @param end (time in UTC)
	 * @param offset	(count from begging)
	 * @param limit	(max result on page)
	 * @param events	(events list)
	 * @param ascending	(true=order_by ASC; false=order_by DESC)
	 * @param orderBy	(defaults to time)
	 * @param extra_params (additional query parameters)
	 * @return CloudResponseWithMeta
	 */
	@Override
	public CloudResponseWithMeta storageEvents(long cameraId, String start, String end, int offset, int limit, ArrayList<String>events, boolean ascending, String orderBy, ArrayList<Pair<String,String>> extra_params)
	    {
	    try
		{
		ArrayList<Pair<String, String>> params= new ArrayList<>();
		if(cameraId >= 0)
		    params.add(new Pair<>("camid", Long.toString(cameraId)));
		params.add(new Pair<>("offset", Integer.toString(offset)));
		params.add(new Pair<>("limit", Integer.toString(limit)));
		if(start!=null && !start.isEmpty())
		    params.add(new Pair<>("start", start));
		if(end!=null && !end.isEmpty())
		    params.add(new Pair<>("end", end));
		if(events!=null && events.size()>0)
		    {
		    // Turns the list's toString into a comma-joined value. For example, [motion, sound]
		    // prints as "[motion, sound]" and is sent as "motion,sound". Spaces inside names are
		    // removed as well.
		    String sevents = events.toString().replace("[", "").replace("]", "").replace(" ", "");
		    params.add(new Pair<>("events", sevents));
		    }
		if(orderBy == null || orderBy.isEmpty())
		    orderBy = "time";
		if(ascending)
		    params.add(new Pair<>("order_by", orderBy));
		else
		    params.add(new Pair<>("order_by", "-"+orderBy));
		if(extra_params!=null && extra_params.size()>0)
		    params.addAll(extra_params);

		// cameraId goes to the endpoint builder whatever its sign, in addition to the camid
		// parameter added above when it is non-negative.
		Pair<Integer, String> response = executeGetRequest2(CloudAPIEndPoints.CAMERA_EVENTS(cameraId), params);

		JSONObject resp = new JSONObject(response.second);
		return new CloudResponseWithMeta(resp);
		}
	    catch (IOException e)
		{
		Log.e("storageEvents has errors: " + e.getMessage());
		e.printStackTrace();
		}
	    catch (JSONException e)
		{
		Log.e("storageEvents has invalid json: " + e.getMessage());
		e.printStackTrace();
		}
	    return null;
	    }
	    
	/**
	 * Получение активных дней и списка событий куда входят дни
	 * @param cameras
	 * @param start
	 * @param end
	 * @param cam_tz
	 * @param timezone
	 * @return CloudResponseWithMeta
	 */
	@Override
	public CloudResponseWithMeta storageEventTypes(ArrayList<Long>cameras, String start, String end, Boolean cam_tz, String timezone)
	    {
	    try
		{
		ArrayList<Pair<String, String>> params= new ArrayList<>();
		if(cameras!=null && cameras.size()>0)
		    {
		    // Joins the camera ids the same way. For example, [12, 34] is sent as camid=12,34.
		    String sCams = cameras.toString().replace("[", "").replace("]", "").replace(" ", "");
		    params.add(new Pair<>("camid", sCams));
		    }
		if(start!=null && !start.isEmpty())
		    params.add(new Pair<>("start", start));
		if(end!=null && !end.isEmpty())
		    params.add(new Pair<>("end", end));
		// daysincamtz is sent only when cam_tz is non-null, as "true" or "false".
		if(cam_tz!=null)
		    params.add(new Pair<>("daysincamtz", (cam_tz?"true":"false")));
		if(timezone!=null && !timezone.isEmpty())
		    params.add(new Pair<>("timezone", timezone));
		
		// Unlike the listing calls, this query has no offset, limit or order_by.
		Pair<Integer, String> response = executeGetRequest2(CloudAPIEndPoints.CAMERA_EVENT_TYPES(), params);

		JSONObject resp = new JSONObject(response.second);
		return new CloudResponseWithMeta(resp);
		}
	    catch (IOException e)
		{
		Log.e("storageEventTypes has errors: " + e.getMessage());
		e.printStackTrace();
		}
	    catch (JSONException e)
		{
		Log.e("storageEventTypes has invalid json: " + e.getMessage());
		e.printStackTrace();
		}
	    return null;
	    }

    }
