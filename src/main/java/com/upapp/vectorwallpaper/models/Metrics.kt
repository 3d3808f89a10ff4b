package com.upapp.vectorwallpaper.models

/** A screen's size in pixels. */
class Metrics(@JvmField val width: Int, @JvmField val height: Int)

/** What PreviewActivity knows of the screen it saves for. */
class DisplayInfo(val metrics: Metrics)
