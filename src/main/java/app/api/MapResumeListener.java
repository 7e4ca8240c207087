/*
 * Callback with one method, called when a map resumes.
 */
package app.api;

public interface MapResumeListener {
  void mapOnResume();
}
