package de.zallelin.blookid2;

import java.lang.reflect.Array;

/**
 * Stand-in for Monkey's language runtime (the Java target's bb_std_lang): casts, array length,
 * resize and slice, the string helpers the translated code calls, print and error.
 */
class bb_std_lang {
	static final float D2R=0.017453292519943295f;
	static final String[] emptyStringArray=new String[0];
	static final int[] emptyIntArray=new int[0];
	static final float[] emptyFloatArray=new float[0];

	/**
	 * Monkey cast: the object when it is an instance of t_class, else null.
	 */
	static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj)?t_class.cast(t_obj):null;
	}
	static int length(Object t_arr){
		return t_arr==null?0:Array.getLength(t_arr);
	}
	/**
	 * New array of t_len elements of t_elem holding the old ones; new String slots get "", new
	 * array slots empty arrays.
	 */
	static Object resize(Object t_arr,int t_len,Class<?> t_elem){
		int t_old=length(t_arr);
		Object t_res=Array.newInstance(t_elem,t_len);
		if(t_old>0){
			System.arraycopy(t_arr,0,t_res,0,Math.min(t_old,t_len));
		}
		for(int t_i=t_old;t_i<t_len;t_i++){
			if(t_elem==String.class){
				Array.set(t_res,t_i,"");
			}else if(t_elem.isArray()){
				Array.set(t_res,t_i,Array.newInstance(t_elem.getComponentType(),0));
			}
		}
		return t_res;
	}
	static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,length(t_arr));
	}
	/**
	 * Copy of [t_from,t_to) with the same component type; indices as in slice.
	 */
	static Object sliceArray(Object t_arr,int t_from,int t_to){
		int t_n=length(t_arr);
		t_from=t_from<0?Math.max(t_from+t_n,0):Math.min(t_from,t_n);
		t_to=t_to<0?Math.max(t_to+t_n,0):Math.min(t_to,t_n);
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),Math.max(t_to-t_from,0));
		System.arraycopy(t_arr,t_from,t_res,0,Array.getLength(t_res));
		return t_res;
	}
	static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	/**
	 * Substring clamped to the string; a negative index counts from the end, and t_from>=t_to
	 * gives "".
	 */
	static String slice(String t_str,int t_from,int t_to){
		int t_n=t_str.length();
		t_from=t_from<0?Math.max(t_from+t_n,0):Math.min(t_from,t_n);
		t_to=t_to<0?Math.max(t_to+t_n,0):Math.min(t_to,t_n);
		return t_from<t_to?t_str.substring(t_from,t_to):"";
	}
	static String replace(String t_str,String t_find,String t_with){
		return t_str.replace(t_find,t_with);
	}
	/**
	 * Splits on the literal separator, keeping empty and trailing fields: "k;a;;" gives 4.
	 */
	static String[] split(String t_str,String t_sep){
		return t_str.split(java.util.regex.Pattern.quote(t_sep),-1);
	}
	static String[] stringArray(int t_n){
		String[] t_res=new String[t_n];
		java.util.Arrays.fill(t_res,"");
		return t_res;
	}
	static String fromChars(int[] t_chars){
		return new String(t_chars,0,t_chars.length);
	}
	static void print(String t_str){
		android.util.Log.i("[Monkey]",t_str);
	}
	static void error(String t_err){
		throw new RuntimeException(t_err);
	}
}
