package app.installations;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.g_2;

/**
 * Provides the ID of this app installation and a token for it.
 */
public interface InstallationsApi {

  /** Returns the ID of this app installation. */
  @NonNull
  Task<String> getId();

  /**
   * Requests a token for this app installation.
   *
   * @param forceRefresh forces a new token to be generated
   */
  @NonNull
  Task<g_2> getToken(boolean forceRefresh);
}
