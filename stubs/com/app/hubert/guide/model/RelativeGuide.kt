// Stand-in for the NewbieGuide library's relative guide: a layout shown below a highlight.
package com.app.hubert.guide.model

/**
 * gravity is ignored; the library positions by it.
 */
class RelativeGuide(val layoutRes: Int, gravity: Int)
