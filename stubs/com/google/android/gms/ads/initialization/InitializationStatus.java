// Stand-in for the ad SDK's initialisation status handed to the completion listener (callers do not read it).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
