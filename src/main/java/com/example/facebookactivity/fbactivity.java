/*
 * Publishes a game-level Open Graph object, then posts a clear action for it, from a Unity-hosted
 * activity. onCreate stores the activity in the static mContext. StaticMethod builds the object
 * and posts it with the active Session, and its callback reads the new object's id into the static
 * id before posting the clear request asynchronously. Both requests use
 * Session.getActiveSession(), so a session must be open first.
 */
package com.example.facebookactivity;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.OpenGraphObject;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Arrays;

import org.json.JSONException;

public class fbactivity extends UnityPlayerActivity  {
	
	public static Context mContext;
    static OpenGraphObject objectId;
    static String id;
   
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;        
            }    
    
public static void StaticMethod(String title, String image, String description) {
  OpenGraphObject book = OpenGraphObject.Factory.createForPost("screeninvadersgame:level");
  // Apply properties
  book.setUrl("http://game-studio.example/screen-invaders/");
  book.setImageUrls(Arrays.asList(image));
  book.setTitle(title);
  book.setDescription(description);
  
  objectId = book;
  Request.Callback objectCallback = new Request.Callback() {
      @Override
      public void onCompleted(Response response) {
          FacebookRequestError error = response.getError();
          // The clear action is posted only when creating the object returned no error; if the id
          // cannot be read from the JSON, the callback returns without posting.
          if (error == null) {
             try {            	 
            	 id = response.getGraphObject().getInnerJSONObject().getString("id");                	                 	 
              } catch (JSONException e) { return; }
        	  
        	//CLEARING THE LEVEL
        	Bundle params = new Bundle();
        	// The level parameter carries the id returned for the object created above.
        	params.putString("level", id);
        	Request request = new Request(Session.getActiveSession(), "me/screeninvadersgame:clear", params, HttpMethod.POST);
        	RequestAsyncTask task = new RequestAsyncTask(request);
        	task.execute();
          }
      }
  };
  // Create the OG object request
  // Note we need the facebook object callback so as to receive the facebook id of the object we create
  Request objectRequest = 
   Request.newPostOpenGraphObjectRequest(Session.getActiveSession(), book, objectCallback);
  // executeAndWait blocks the calling thread until the object request completes.
  objectRequest.executeAndWait();
}
}
