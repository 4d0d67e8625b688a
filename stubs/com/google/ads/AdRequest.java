// Stand-in for the ad service's request (the ad library is not part of this project).
package com.google.ads;

public class AdRequest {
}
