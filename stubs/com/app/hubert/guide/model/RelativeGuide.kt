// Stand-in for the NewbieGuide library's relative guide: a layout shown below (or, for Gravity.TOP, above) a highlight.
package com.app.hubert.guide.model

class RelativeGuide(val layoutRes: Int, val gravity: Int)
