/*
 * Keeps the signed-in delivery partner's id and name, plus a LoggedIn flag, in a private
 * SharedPreferences file, and returns them as a map. Each constructor call replaces the static
 * context and editor shared by every instance. Because every instance uses the same file, writes
 * still reach the same preferences. commit writes synchronously, so stored values are readable as
 * soon as a call returns.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager
{
 SharedPreferences sharedPreferences;
 // Editor reference for Shared preferences
 static SharedPreferences.Editor editor;
 // Context
 static Context _context;
 int PRIVATE_MODE = Context.MODE_PRIVATE;
 // Sharedpref file name
 private static final String PREF_NAME = "DELIVERY_EXECUTIVE";

 // All Shared Preferences Keys
 public static final String KEY_DE_USERID = "DE_USERID";
 public static final String KEY_DE_NAME = "DE_NAME";
 public static final String KEY_DE_PINCODE = "DE_PINCODE";


 // Constructor
 public SessionManager( Context context )
 {
  this._context = context;
  sharedPreferences = _context.getSharedPreferences( PREF_NAME, PRIVATE_MODE );
  // editor is static, so the latest instance's editor is the one every instance writes through.
  editor = sharedPreferences.edit();
 }

 // Create login session
 public void createLoginSession( String userId, String name )
 {
  // Storing login value as TRUE
  editor.putBoolean("LoggedIn", true);
  editor.putString(KEY_DE_USERID, userId);
  editor.putString(KEY_DE_NAME, name);
  // The synchronous commit finishes before the caller starts HomeActivity.
  editor.commit();
 }


 public void removeLoggedinUser() {

  // Only the user id is removed; the LoggedIn flag and name stay stored.
  editor.remove( KEY_DE_USERID );
  editor.commit();

 }
 /**
  * Absent keys map to null; for example, after removeLoggedinUser the DE_USERID entry is present
  * with a null value.
  */
 public HashMap< String, String > getUserDetails() {
  HashMap< String, String > user = new HashMap< String, String >();
  // user id
  user.put( KEY_DE_USERID, sharedPreferences.getString( KEY_DE_USERID, null ) );
  // name
  user.put( KEY_DE_NAME, sharedPreferences.getString( KEY_DE_NAME, null ) );
  return user;
 }
}
