// Stand-in for AppIntro (com.github.appintro): how slides move while paging.
package com.github.appintro

sealed class AppIntroPageTransformerType {
    object Flow : AppIntroPageTransformerType()
    object Depth : AppIntroPageTransformerType()
    object Zoom : AppIntroPageTransformerType()
    object SlideOver : AppIntroPageTransformerType()
    object Fade : AppIntroPageTransformerType()

    /** The slide's views move at these speeds relative to the page. */
    class Parallax(
        val titleParallaxFactor: Double = 1.0,
        val imageParallaxFactor: Double = -1.0,
        val descriptionParallaxFactor: Double = 2.0
    ) : AppIntroPageTransformerType()
}
