package de.zallelin.blookid2;

//Extends Object
//${TRANSCODE_BEGIN}

abstract class c_WORLD_TYPE{
}
//${TRANSCODE_END}
