// Stand-in for the Crashlytics crash-reporting kit, which no registry here serves: no reports are
// collected or sent.
package com.crashlytics.android;

public class Crashlytics {
}
