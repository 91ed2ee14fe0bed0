// Stand-in for com.zipoapps.ads.PhShimmerBannerAdView (the ad service's banner, not served here): shows no ad.
package com.zipoapps.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhShimmerBannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
