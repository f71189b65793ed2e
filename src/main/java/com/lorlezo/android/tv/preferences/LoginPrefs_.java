/*
 * Keeps the login state (user name, password and the two flags isTravel and isLogin) in one
 * private SharedPreferences file. Reads go through the field methods on LoginPrefs_, which return
 * typed accessors bound to a key and a default: an empty string for the text fields and false for
 * the flags. Writes go through edit(), whose per-key fields chain back to the editor. Reader and
 * editor spell out the same four key strings, so a key renamed on only one side would make reads
 * fall back to their defaults.
 */
package com.lorlezo.android.tv.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class LoginPrefs_
  extends SharedPreferencesHelper
{
  private Context context_;
  
  public LoginPrefs_(Context context) {
    // Data lives in the shared preferences file "LoginPrefs"; MODE_PRIVATE means
    // only this app reads it.
    super(context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE));
    this.context_ = context;
  }
  
  /**
   * Each call wraps the same SharedPreferences in a new editor; the editor's constructor is
   * package-private, so from other packages this is the only way to get one.
   */
  public LoginPrefs_.LoginPrefsEditor_ edit() {
    return new LoginPrefs_.LoginPrefsEditor_(getSharedPreferences());
  }
  
  
  public StringPrefField userName() {
    return stringField("userName", "");
  }
  
  public StringPrefField passWord() {
    return stringField("passWord", "");
  }
  
  public BooleanPrefField isTravel() {
    return booleanField("isTravel", false);
  }
  
  public BooleanPrefField isLogin() {
    return booleanField("isLogin", false);
  }
  
  public static final class LoginPrefsEditor_
    extends EditorHelper<LoginPrefs_.LoginPrefsEditor_>
  {
    
    LoginPrefsEditor_(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }
    
    
    public StringPrefEditorField<LoginPrefs_.LoginPrefsEditor_> userName() {
      return stringField("userName");
    }
    
    public StringPrefEditorField<LoginPrefs_.LoginPrefsEditor_> passWord() {
      return stringField("passWord");
    }
    
    public BooleanPrefEditorField<LoginPrefs_.LoginPrefsEditor_> isTravel() {
      return booleanField("isTravel");
    }
    
    public BooleanPrefEditorField<LoginPrefs_.LoginPrefsEditor_> isLogin() {
      return booleanField("isLogin");
    }
  }

}
