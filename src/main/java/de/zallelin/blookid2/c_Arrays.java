/*
 * Copies a run of ints from one array into another, or within the same array. Every index is
 * validated through bb_std_lang.error before any element moves.
 */
package de.zallelin.blookid2;

class c_Arrays{
	public static void m_Copy(int[] src, int srcPos, int[] dst, int dstPos, int count){
		// A zero count returns before any check, so even out-of-range positions are accepted when
		// nothing is copied.
		if(!(count != 0)){
			return;
		}
		if(count < 0){
			bb_std_lang.error("Arrays.Copy: length < 0");
		}
		if(srcPos < 0){
			bb_std_lang.error("Arrays.Copy: srcPos < 0");
		}
		if(dstPos < 0){
			bb_std_lang.error("Arrays.Copy: destPos < 0");
		}
		// Both starting positions must be real indexes. The next two checks also require the whole
		// run to fit: for example, srcPos 8 with count 3 fails on an array of length 10.
		if(srcPos >= bb_std_lang.length(src)){
			bb_std_lang.error("Arrays.Copy: srcPos (" + String.valueOf(srcPos) + ") >= src.Length (" + String.valueOf(bb_std_lang.length(src)) + ")");
		}
		if(dstPos >= bb_std_lang.length(dst)){
			bb_std_lang.error("Arrays.Copy: destPos (" + String.valueOf(dstPos) + ") >= dest.Length (" + String.valueOf(bb_std_lang.length(dst)) + ")");
		}
		if(srcPos + count > bb_std_lang.length(src)){
			bb_std_lang.error("Arrays.Copy: srcPos (" + String.valueOf(srcPos) + ") + length (" + String.valueOf(count) + ") > src.Length (" + String.valueOf(bb_std_lang.length(src)) + ")");
		}
		if(dstPos + count > bb_std_lang.length(dst)){
			bb_std_lang.error("Arrays.Copy: destPos (" + String.valueOf(dstPos) + ") + length (" + String.valueOf(count) + ") > dest.Length (" + String.valueOf(bb_std_lang.length(dst)) + ")");
		}
		// Copy backwards when the destination lies after the source so overlapping ranges stay intact
		if(dstPos > srcPos){
			for(int i = count - 1;i >= 0;i = i + -1){
				dst[dstPos + i] = src[srcPos + i];
			}
		}else{
			for(int i2 = 0;i2 < count;i2 = i2 + 1){
				dst[dstPos + i2] = src[srcPos + i2];
			}
		}
	}

	c_Arrays(){
	}
}
