package com.jaldelin.dalvivo.module.home.anim;

import app.error.ViewTranslateAnimations;

/**
 * Slides the bottom-sheet list (or its empty view) in and out: the same animations as
 * app.error.ViewTranslateAnimations (animateIn, animateOut), under the name the sheet managers use.
 */
public class RecyclerAnimUtil extends ViewTranslateAnimations {
}
