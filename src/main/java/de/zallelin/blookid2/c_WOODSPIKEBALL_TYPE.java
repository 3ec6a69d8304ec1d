package de.zallelin.blookid2;

//Extends Object
//${TRANSCODE_BEGIN}

abstract class c_WOODSPIKEBALL_TYPE{
}
//${TRANSCODE_END}
