/*
 * Posts a JSON object to a URL through Volley and reports the outcome to the registered
 * ResponseListener. The outcome is tagged with the requestCode fixed at construction, so one
 * listener can tell requests apart. A successful reply is passed on as received. A Volley error, a
 * setup exception or an exception thrown by the listener on the reply each lead to a call with
 * null.
 */
package com.welvonor.vu.player.player.parent.remote;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import unnamed.CustomJsonObjectRequest;
import unnamed.ResponseListener;
import unnamed.StreamReader;

public class GetDataRequest {

    public ResponseListener listener;
    /**
     * The listener must be set before getResponse runs, since every result path calls it.
     */
    public void setOnGetResponseListener(ResponseListener listener){
        this.listener = listener;
    }
    public Context context;
    public int requestCode;

    public GetDataRequest(Context context, int requestCode){

        this.context = context;
        this.requestCode = requestCode;
    }

    public void getResponse(JSONObject jsonObject , String url){
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        CustomJsonObjectRequest jsonObjectRequest;
        try{
            jsonObjectRequest = new CustomJsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> {
                        try {
                            listener.OnGetResponseResult(response,requestCode);
                        }catch (Exception e){
                            listener.OnGetResponseResult(null, requestCode);
                        }
                    }, error -> listener.OnGetResponseResult(null, requestCode));

            // Each attempt waits 20000 ms, and one retry is allowed. With a backoff multiplier of
            // 1, the timeout doubles for the retry, so the second attempt waits 40000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    1,
                    1));

            // The shared request queue is created on first use
            StreamReader streamReader = StreamReader.getInstance(context);
            // The queue is kept on the StreamReader singleton and built from the application
            // context. It is reused by later requests and is not tied to the Context given here.
            if (streamReader.requestQueue == null) {
                streamReader.requestQueue = Volley.newRequestQueue(StreamReader.context.getApplicationContext());
            }
            ((RequestQueue) streamReader.requestQueue).add(jsonObjectRequest);

        }catch (Exception e){
            listener.OnGetResponseResult(null, requestCode);
        }
    }
}
