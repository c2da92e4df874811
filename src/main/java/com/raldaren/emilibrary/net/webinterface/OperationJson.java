/*
 * Converts between JSON text (org.json) and Java maps, lists and plain objects by reflecting over
 * each object's own declared fields, and wraps the results in request envelopes. The inbox methods
 * go from Java to JSON: inboxMap, inboxObject and inboxArray call one another to descend through
 * nested maps, lists and beans, while the Temp variants recurse only into List fields. The unbox
 * methods go back, and unboxJsonObjectTemp, unboxJsonObjectListTemp, unboxMap and unboxMapArray
 * likewise recurse into one another. The token and signature methods place an inboxed payload
 * under fixed keys. Most methods catch their exceptions, print the stack trace and return null, -2
 * or false, so callers must check for those values.
 */
package com.raldaren.emilibrary.net.webinterface;

import com.raldaren.emilibrary.tool.MD5;
import com.raldaren.emilibrary.utils.L;
import com.raldaren.emilibrary.utils.SignUtils;
import com.raldaren.emilibrary.utils.TimeUtil;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class has no fields, so calls share no state; reflected fields
 * come in getDeclaredFields order, which Java does not promise to match source order.
 */
public class OperationJson {

    /** 是否执行成功 */
    public static int isReturnSuccess(String json) {
        // -2 is returned for null input, unparsable text or a missing "code" key;
        // {"code":"200","msg":"ok"} gives 200.
        if(json == null) {
            return -2;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            return Integer.valueOf(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -2;
    }

    /**
     * Reads key as an int from a top-level JSON object; null text, bad JSON or a missing or
     * non-numeric value all give -2, the same value isReturnSuccess uses.
     */
    public static int getIntValue(String json, String key){
        if(json == null) {
            return -2;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -2;
    }

    /**
     * Returns false both for a real false and for null text, bad JSON or a missing key, so the
     * result alone does not show whether the key was present.
     */
    public static Boolean getBoolValue(String json, String key){
        if(json == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 获取json的'msg'内容 */
    public static String returnMessage(String json){
        // There is no null check here; null or unparsable text and a missing "msg" key all end in
        // the catch and return null.
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getString("msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 获取json的 @key 内容 */
    public static String returnMessage(String json, String key){
        // Same as the one-argument form but for any key, e.g. {"name":"a"} with key "name" gives
        // "a"; failures return null.
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //判断是否有错误信息
    public static boolean hasFailInfor(String json, String key){
        // Checks presence only: a key mapped to JSON null still counts as present, and unparsable
        // text gives false.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.has(key)){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 将Map<String, Object>类型内容转为json对象 , value中不能再包含
     * Map或者是长list*/
    public static String inboxJsonMap(Map<String, Object> map){
        // Copies entries one level deep; map and list values are handed to put as they are, not
        // converted recursively as inboxMap does.
        JSONObject obj = new JSONObject();
        try {
            Set<String> mKeys = map.keySet();
            for (String mKey : mKeys) {
                obj.put(mKey, map.get(mKey));
            }
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same copy as inboxJsonMap but into the object from linkJsonObj, so a LinkedHashMap holding a
     * then b serializes as {"a":..,"b":..}; a failing put returns null.
     */
    public static JSONObject inboxJsonObjMap(Map<String, Object> map){
        JSONObject obj  = linkJsonObj();
        try {
            Set<String> mKeys = map.keySet();
            for (String mKey : mKeys) {
                obj.put(mKey, map.get(mKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return obj;
    }

    /**
     * 为了写list排序
     */
    public static JSONObject linkJsonObj(){
        // Replaces the JSONObject's private nameValuePairs map with an empty LinkedHashMap by
        // reflection, so keys added later keep their insertion order; if the JSONObject
        // implementation has no field of that name, the catch returns null.
        Field f = null;
        try {
            f = JSONObject.class.getDeclaredField("nameValuePairs");
            JSONObject jsonObject = JSONObject.class.newInstance();
            f.setAccessible(true);
            f.set(jsonObject, new LinkedHashMap<Object, Object>());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String inboxJsonObject(Object object) {
        // Flat copy: every declared field value, including static fields, nested beans and lists,
        // is put unchanged and the whole object serialized; inherited fields are not included
        // because getDeclaredFields covers only the class's own.
        Field[] mFs = object.getClass().getDeclaredFields();
        JSONObject mJso = new JSONObject();
        try {
            for (Field mField : mFs) {

                mField.setAccessible(true);
                Object obj = mField.get(object);
                mJso.put(mField.getName(), obj);
            }
            return mJso.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将对象打包成json对象(对象不能包含集合，只在将List打包时使用 非客观用*/
    private static JSONObject inboxObjectInArray(Object object){
        // Same flat copy as inboxJsonObject(Object) but returns the JSONObject itself, so
        // inboxJsonArrayStr can add it to an array without reparsing text.
        Field[] mFs = object.getClass().getDeclaredFields();
        JSONObject obj = new JSONObject();
        try {
            for (Field mField : mFs) {
                mField.setAccessible(true);
                Object o = mField.get(object);
                obj.put(mField.getName(), o);
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将Map打包成json对象*/
    public static JSONObject inboxMap(Map<String, Object> map){
        // Null values are dropped, isInType values go in unchanged, and Map, List and other values
        // go through inboxMap, inboxArray and inboxObject; {"id":5,"tags":["a"],"x":null} becomes
        // {"id":5,"tags":["a"]}.
        JSONObject mJso = new JSONObject();
        try {
            Set<String> keys = map.keySet();
            for (String mKey : keys) {
                Object o = map.get(mKey);
                if(o == null) {//值为空不添加
                    continue;
                }
                // The test uses the value's runtime class, so a Short or a Date is not a simple
                // type here and is reflected field by field through inboxObject.
                if(isInType(o.getClass().getName())) {

                    mJso.put(mKey, map.get(mKey));
                }else if(o instanceof Map){

                    mJso.put(mKey, inboxMap((Map<String, Object>) o));
                }else if(o instanceof List){

                    mJso.put(mKey, inboxArray((List<?>)o));
                }else{

                    mJso.put(mKey, inboxObject(o));
                }
            }
            return mJso;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将自定义的对象转换成json对象 */
    public static JSONObject inboxObject(Object object){
        // Chooses a branch from each field's declared type: List or ArrayList goes to inboxArray,
        // isInType types are put as they are, Map goes to inboxMap, and anything else recurses
        // into inboxObject; null list, map and bean fields are skipped, and any exception returns
        // null for the whole object.
        Field[] mFs = object.getClass().getDeclaredFields();
        JSONObject mJso = new JSONObject();
        try {
            for (Field mField : mFs) {
                mField.setAccessible(true);
                // Type names are matched exactly, so a field declared as Collection, LinkedList or
                // HashMap misses the list and map branches and is reflected as a plain bean.
                if(mField.getType().getName().equals("java.util.List")
                        || mField.getType().getName().equals("java.util.ArrayList")) {
                    if(mField.get(object) != null) {

                        mJso.put(mField.getName(), inboxArray((List<?>) mField.get(object)));
                    }
                }else if(isInType(mField.getType().getName())) {
                    Object obj = mField.get(object);
                    mJso.put(mField.getName(), obj);
                }else if(mField.getType().getName().equals("java.util.Map")){

                    Map<String, Object> map = (Map<String, Object>) mField.get(object);
                    if(map != null) {
                        mJso.put(mField.getName(), inboxMap(map));
                    }
                }else{
                    Object obj = mField.get(object);
                    if(obj != null) {
                        mJso.put(mField.getName(), inboxObject(obj));
                    }
                }
            }
            return mJso;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isInType(String type) {
        // "int" and "java.lang.String" give true, while "short", "char" and "java.util.Date" give
        // false; boxed names are listed because callers also pass runtime class names, and a boxed
        // int reports "java.lang.Integer".
        String[] types = {"int","java.lang.Integer","long","java.lang.Long","double","java.lang.Double",
                "float","java.lang.Float","boolean","java.lang.Boolean","java.lang.String"};
        for(String t : types) {
            if(t.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** 将list中的数据转成json数组存放到json对象(可能泛形支持不全 */
    public static JSONArray inboxArray(List<?> list ){
        // A null list gives null rather than an empty array; null elements are skipped, so [1,
        // null, 2] becomes [1,2], and non-simple elements go through inboxObject.
        if(list != null) {
            JSONArray jArr = new JSONArray();
            for(Object obj : list) {
                if(obj == null) {
                    continue;
                }
                if(isInType(obj.getClass().getName())) {
                    jArr.put(obj);
                }else{
                    jArr.put(inboxObject(obj));
                }
            }
            return jArr;
        }
        return null;
    }

    /** 将自定义类型的对象转换为json对象 (非客观用)*/
    public static JSONObject inboxJsonObjectTemp(Object object){
        // Unlike inboxObject, only fields declared as List or ArrayList are converted, through
        // inboxJsonArray; maps, nested beans and all other fields are put unchanged, and each
        // field's type name is logged with L.d first.
        Field[] mFs = object.getClass().getDeclaredFields();
        JSONObject mJso = new JSONObject();
        try {
            for (Field mField : mFs) {
                mField.setAccessible(true);
                L.d(mField.getType().getName());
                if(mField.getType().getName().equals("java.util.List")
                        || mField.getType().getName().equals("java.util.ArrayList")) {
                    mJso.put(mField.getName(), inboxJsonArray(mField.get(object)));
                }
                else {
                    Object obj = mField.get(object);
                    mJso.put(mField.getName(), obj);
                }
            }
            return mJso;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将list中object的对象打包到json数组中并返回string格式*/
    public static String inboxJsonArrayStr(List<?> list){
        // Each element is flattened by inboxObjectInArray, with no null check, and the array is
        // returned as text; a null list gives null.
        if(list != null) {
            JSONArray jArr = new JSONArray();
            for (Object mObj : list) {
                jArr.put(inboxObjectInArray(mObj));
            }
            return jArr.toString();
        }
        return null;
    }

    /** 将list中object的对象打包到json数组中并返回JSONArray格式*/
    public static JSONArray inboxJsonArray(Object object){
        // The argument must be a List at runtime for the cast; each element goes through
        // inboxJsonObjectTemp, so List fields are converted again at every depth.
        if(object != null) {
            JSONArray jArr = new JSONArray();
            List<?> list = (List<?>) object;
            for (Object mObj : list) {
                jArr.put(inboxJsonObjectTemp(mObj));
            }
            return jArr;
        }
        return null;
    }

    /** 将list中object的对象打包到json数组中，并将异构型的map打包进去 */
    public static String inboxJsonArray(Object object, String mark, Map<String, Object> map){
        // Builds {mark: array} plus the map entries, put unchanged; mark "items" with {"page":1}
        // gives {"items":[...],"page":1}, and a map key equal to mark replaces the array because
        // it is put later.
        try {
            JSONArray jArr = inboxJsonArray(object);
            JSONObject json = new JSONObject();
            json.put(mark, jArr);
            Set<String> keys = map.keySet();
            for (String mKey : keys) {
                json.put(mKey, map.get(mKey));
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将对象打包到新的json对象中 */
    public static String inboxJsonObject(Object object, String mark, String keyword1, String keyword2){
        // keyword1 is the value and keyword2 the key: keyword1 "login", keyword2 "type", mark
        // "data" gives {"type":"login","data":{fields}}; field values go in unchanged, as in
        // inboxJsonObject(Object).
        Field[] fs = object.getClass().getDeclaredFields();
        JSONObject json = new JSONObject();
        try {
            for (Field field : fs) {
                field.setAccessible(true);
                json.put(field.getName(), field.get(object));
            }
            JSONObject jsonRet = new JSONObject();
            jsonRet.put(keyword2, keyword1);
            jsonRet.put(mark, json);
            return jsonRet.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将对象打包到新的json对象中并将异构型的map打包进去*/
    public static String inboxJsonObject(Object object, String mark, Map<String, Object> map){

        // The flat field copy goes under mark first and the map entries are added after it at the
        // top level, so a map key equal to mark overwrites the wrapped object.
        Field[] fs = object.getClass().getDeclaredFields();
        JSONObject json = new JSONObject();
        try {
            for (Field field : fs) {
                field.setAccessible(true);
                json.put(field.getName(), field.get(object));
            }

            JSONObject jsonRet = new JSONObject();
            jsonRet.put(mark, json);

            Set<String> keys = map.keySet();
            for (String mKey : keys) {
                jsonRet.put(mKey, map.get(mKey));
            }

            return jsonRet.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将自定义类型的对象转换为json对象并将异构型的map打包进去*/
    public static String inboxJsonObjectTemp(Object object, String mark, Map<String, Object> map){

        // Same field conversion as inboxJsonObjectTemp(Object), done inline without the L.d
        // logging, then wrapped as {mark: object} plus the map entries.
        Field[] mFs = object.getClass().getDeclaredFields();
        JSONObject mJso = new JSONObject();
        try {
            for (Field mField : mFs) {
                mField.setAccessible(true);
                if(mField.getType().getName().equals("java.util.List")
                        || mField.getType().getName().equals("java.util.ArrayList")) {
                    mJso.put(mField.getName(), inboxJsonArray(mField.get(object)));
                }
                else {
                    Object obj = mField.get(object);
                    mJso.put(mField.getName(), obj);
                }
            }
            JSONObject json = new JSONObject();
            json.put(mark, mJso);

            Set<String> keys = map.keySet();
            for (String mKey : keys) {
                json.put(mKey, map.get(mKey));
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将json对象打包进object对象中 */
    public static<T> T unboxJsonObject(String json, T object) {

        // Fills the caller's object in place and returns that same instance; null comes back only
        // for null, empty or literal "null" text or a null object, and a JSON parse failure
        // returns the object untouched.
        if(json == null || json.equals("null") || json.equals("") || object == null) {
            return null;
        }
        try {
            JSONObject mJso = new JSONObject(json);
            if(object != null) {
                Field[] mFs = object.getClass().getDeclaredFields();
                for (Field mField : mFs) {
                    // JSON keys without a matching field are ignored, and fields absent from the
                    // JSON keep their current values.
                    if(mJso.has(mField.getName())) {
                        mField.setAccessible(true);
                        // JSONObject.NULL prints as "null", so an explicit null, like the string
                        // "null", leaves the field as it was; {"name":null} does not touch name.
                        if(mJso.get(mField.getName()) == null
                                || "null".equals(mJso.get(mField.getName()).toString())){
                            continue;
                        }
                        try {
                            // The conversion follows the declared type name: with {"price":2.5} a
                            // float field gets getDouble's 2.5 cast to 2.5f; types not listed,
                            // such as boolean, Integer or nested beans, get the raw JSON value,
                            // and a failing set throws inside this try, so only this field is
                            // skipped.
                            if(mField.getType().getName().equals("int")) {
                                mField.setInt(object, mJso.getInt(mField.getName()));
                            }else if(mField.getType().getName().equals("long")
                                    || mField.getType().getName().equals("java.lang.Long")) {
                                mField.set(object, mJso.getLong(mField.getName()));
                            }else if(mField.getType().getName().equals("double")
                                    || mField.getType().getName().equals("java.lang.Double")) {
                                mField.set(object, mJso.getDouble(mField.getName()));
                            }else if(mField.getType().getName().equals("float")
                                    || mField.getType().getName().equals("java.lang.Float")) {
                                mField.set(object, (float) mJso.getDouble(mField.getName()));
                            }else if(mField.getType().getName().equals("java.lang.String")) {
                                mField.set(object, mJso.getString(mField.getName()));
                            }
                            else{
                                mField.set(object, mJso.get(mField.getName()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /** 将json对象打包进Class<? extends T>泛形的对象中 */
    public static<T> T unboxJsonObject(String json, Class<? extends T> clazz) {

        // Same field mapping as the instance-filling overload, but on a new instance from
        // clazz.newInstance(), so clazz needs an accessible no-argument constructor; if creation
        // or parsing fails, the result is null.
        if(json == null || json.equals("null") || json.equals("")) {
            return null;
        }
        Object object = null;
        try {
            object = clazz.newInstance();
            JSONObject mJso = new JSONObject(json);
            if(object != null) {
                Field[] mFs = object.getClass().getDeclaredFields();
                for (Field mField : mFs) {
                    if(mJso.has(mField.getName())) {
                        mField.setAccessible(true);
                        if(mJso.get(mField.getName()) == null
                                || "null".equals(mJso.get(mField.getName()).toString())){
                            continue;
                        }
                        // As in the overload above, a failure converting one field is caught here,
                        // so the remaining fields are still filled.
                        try {
                            if(mField.getType().getName().equals("int")) {
                                mField.setInt(object, mJso.getInt(mField.getName()));
                            }else if(mField.getType().getName().equals("long")
                                    || mField.getType().getName().equals("java.lang.Long")) {
                                mField.set(object, mJso.getLong(mField.getName()));
                            }else if(mField.getType().getName().equals("double")
                                    || mField.getType().getName().equals("java.lang.Double")) {
                                mField.set(object, mJso.getDouble(mField.getName()));
                            }else if(mField.getType().getName().equals("float")
                                    || mField.getType().getName().equals("java.lang.Float")) {
                                mField.set(object, (float) mJso.getDouble(mField.getName()));
                            }else if(mField.getType().getName().equals("java.lang.String")) {
                                mField.set(object, mJso.getString(mField.getName()));
                            }
                            else{
                                mField.set(object, mJso.get(mField.getName()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }
        return (T) object;
    }


    /** 将key的字段分解为字符串 */
    public static String unboxJsonObject(String json, String key){
        // Returns the value under the trimmed key as text; getJsonData and getJsonList in
        // WebInterfaceBase use this to pull out the "data" and "list" sections.
        if(json != null) {
            try {
                JSONObject ret = new JSONObject(json);
                return ret.getString(key.trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** 将key的字段分解为json字符数组 */
    public static String unboxJsonArray(String json, String key){
        // Returns the array under key re-serialized as text; a missing key or a non-array value
        // raises JSONException and gives null.
        if(json != null) {
            try {
                JSONObject ret = new JSONObject(json);
                JSONArray retArr = ret.getJSONArray(key.trim());
                return retArr.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** 将json对象打包成对象列表(可能泛形支持不全 */
    public static<T> List<T> unboxJsonObjectList(String json, Class<? extends T> clazz){
        // Each element must be a JSON object and is mapped with unboxJsonObject(String, Class); a
        // parse error stops the loop but keeps what was added, so a bad element at index 2 leaves
        // a list of two, and "[]" gives an empty list.
        if(json == null) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        try {
            JSONArray mJArr = new JSONArray(json);
            for (int i = 0; i < mJArr.length(); i++) {
                JSONObject obj = mJArr.getJSONObject(i);
                T mTs = unboxJsonObject(obj.toString(), clazz);
                list.add(mTs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }


    /** 将json对象打包成对象ArrayList列表(可能泛形支持不全 */
    public static<T> ArrayList<T> unboxJsonObjectArrayList(String json, Class<? extends T> clazz){
        // Same as unboxJsonObjectList but declared as ArrayList for callers that need that
        // concrete type.
        if(json == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<T>();
        try {
            JSONArray mJArr = new JSONArray(json);
            for (int i = 0; i < mJArr.length(); i++) {
                JSONObject obj = mJArr.getJSONObject(i);
                T mTs = unboxJsonObject(obj.toString(), clazz);
                list.add(mTs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /** 将json对象变换为object对象 */
    public static<T> T unboxJsonObjectTemp(String json, Class<? extends T> clazz) {

        // Recursive form of unboxJsonObject(String, Class): List fields are rebuilt by
        // unboxJsonObjectListTemp, Map fields by unboxMap and other non-simple fields by a call on
        // the field's declared type; a parse or instantiation failure returns null, while a
        // failing field is skipped alone.
        if(json == null || json.equals("null") || json.equals("")) {
            return null;
        }
        Object object = null;
        try {
            JSONObject mJso = new JSONObject(json);
            object = clazz.newInstance();
            if(object != null) {
                Field[] mFs = object.getClass().getDeclaredFields();
                for (Field mField : mFs) {
                    if(mJso.has(mField.getName())) {
                        mField.setAccessible(true);
                        if(mJso.get(mField.getName()) == null
                                || "null".equals(mJso.get(mField.getName()).toString())){
                            continue;
                        }
                        try {
                            if(mField.getType().getName().equals("java.util.List")
                                    || mField.getType().getName().equals("java.util.ArrayList")) {
                                ParameterizedType pt = null;
                                Class<?> clas = null;
                                // The element class comes from the field's generic declaration, so
                                // the field must name a concrete class such as List<Item>; with a
                                // raw List or a wildcard a cast throws and the inner catch leaves
                                // the field unset.
                                pt = (ParameterizedType) mField.getGenericType();
                                clas = (Class<?>) pt.getActualTypeArguments()[0];

                                mField.set(object, unboxJsonObjectListTemp(mJso.get(mField.getName()).toString(), clas));
                            }
                            else if(mField.getType().getName().equals("float")
                                    || mField.getType().getName().equals("java.lang.Float")) {
                                mField.set(object, (float) mJso.getDouble(mField.getName()));
                            }
                            else if(mField.getType().getName().equals("java.lang.Long")) {
                                mField.set(object, mJso.getLong(mField.getName()));
                            }
                            else if(mField.getType().getName().equals("java.lang.Double")) {
                                mField.set(object, mJso.getDouble(mField.getName()));
                            }
                            else if(mField.getType().getName().equals("java.lang.String")) {
                                mField.set(object, mJso.getString(mField.getName()));
                            }
                            else if(isInType(mField.getType().getName())) {
                                mField.set(object, mJso.get(mField.getName()));
                            }
                            else if(mField.getType().getName().equals("java.util.Map")){

                                mField.set(object, unboxMap(mJso.get(mField.getName()).toString()));
                            }
                            else{

                                // The field's declared type becomes the target class, so a nested
                                // bean also needs a no-argument constructor.
                                mField.set(object, unboxJsonObjectTemp(mJso.get(mField.getName()).toString(), mField.getType()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) object;
    }

    /** 将json对象变换为object对象的列表 */
    public static<T> List<T> unboxJsonObjectListTemp(String json, Class<? extends T> clazz){

        // For isInType element classes the raw JSON values are added without conversion, so
        // ["a","b"] with String.class gives ["a","b"]; otherwise each element must be a JSON
        // object and becomes a clazz instance, and an error stops the loop keeping earlier
        // elements.
        if(json == null) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        try {
            JSONArray mJArr = new JSONArray(json);

            for (int i = 0; i < mJArr.length(); i++) {
                if(isInType(clazz.getName())) {

                    list.add((T) mJArr.get(i));
                }
                else{
                    JSONObject mJSo = mJArr.getJSONObject(i);
                    T mTs = unboxJsonObjectTemp(mJSo.toString(), clazz);
                    list.add(mTs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** 将json对象变换为Map 集合 且可能产生嵌套 */
    public static Map<String, Object> unboxMap(String json){

        try {
            // Builds a HashMap, so JSON key order is not kept; nested arrays and objects are
            // handed on as the text getString returns for them, and other values, including
            // JSONObject.NULL, are stored as org.json returns them: {"a":1,"b":{"c":[2]}} gives
            // {a=1, b={c=[2]}}.
            JSONObject jObj = new JSONObject(json);

            Map<String, Object> map = new HashMap<String, Object>();

            Iterator<String> itKeys = jObj.keys();

            while(itKeys.hasNext()) {
                String key = itKeys.next();
                String jStr = jObj.getString(key);
                if(jObj.get(key) instanceof JSONArray) {

                    map.put(key, unboxMapArray(jStr));
                }else if(jObj.get(key) instanceof JSONObject) {

                    map.put(key, unboxMap(jStr));
                }else{
                    map.put(key, jObj.get(key));
                }
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将json对象变换为Map 集合 且可能产生嵌套 */
    public static Map<String, Object> unboxMapWithJson(String json){

        try {
            // Same walk as unboxMap, except that a top-level "resources" value is kept as the
            // String from getString rather than converted.
            JSONObject jObj = new JSONObject(json);

            Map<String, Object> map = new HashMap<String, Object>();

            Iterator<String> itKeys = jObj.keys();

            while(itKeys.hasNext()) {
                String key = itKeys.next();
                String jStr = jObj.getString(key);
                if("resources".equals(key)) {
                    map.put(key, jStr);
                    continue;
                }
                if(jObj.get(key) instanceof JSONArray) {

                    map.put(key, unboxMapArray(jStr));
                }else if(jObj.get(key) instanceof JSONObject) {

                    map.put(key, unboxMap(jStr));
                }else{
                    map.put(key, jObj.get(key));
                }
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将json字符数组变换成集合 */
    public static List<?> unboxMapArray(String json) { //例如 [{"test":"w"},{"test":"d"}]

        try {
            // The list type is chosen from the raw text: only text starting exactly with "[{"
            // gives a list of maps, so [{"test":"w"}] yields one map {test=w}; leading whitespace
            // sends the text to the plain branch, and a later element that is not an object makes
            // getJSONObject throw and the method return null.
            JSONArray jArr = new JSONArray(json);
            if(json.startsWith("[{")) {
                List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
                for(int i = 0; i < jArr.length(); i++) {
                    Map<String, Object> map = unboxMap(jArr.getJSONObject(i).toString());
                    list.add(map);
                }
                return list;
            }else{
                List<Object> list = new ArrayList<Object>();
                for(int i = 0; i < jArr.length(); i++) {
                    list.add(jArr.get(i));
                }
                return list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将Map类型 转换为json类型数据且带有token */
    public static String inboxWithToken(Map<String, Object> obj) {
        try {
            // Produces {"data": converted map, "token": MD5.getCode of a fixed prefix joined to
            // TimeUtil.getDateStr(now)}, so calls that see the same formatted date string send the
            // same token.
            JSONObject mJSo = inboxMap(obj);

            JSONObject json = new JSONObject();
            json.put("data", mJSo);

            String token = MD5.getCode("TOKEN_SALT_PLACEHOLDER" + TimeUtil.getDateStr(new Date()));
            json.put("token", token);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将bean类型 转换为json类型数据且带有token */
    public static String inboxBeanWithToken(Object obj) {
        try {
            // Same envelope as inboxWithToken, with the payload built by the recursive
            // inboxObject.
            JSONObject mJSo = inboxObject(obj);

            JSONObject json = new JSONObject();
            json.put("data", mJSo);

            String token = MD5.getCode("TOKEN_SALT_PLACEHOLDER" + TimeUtil.getDateStr(new Date()));
            json.put("token", token);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 将bean类型 转换为json类型数据且带有token(非客观用) */
    public static String inboxBeanTempWithToken(Object obj) {
        try {
            // Same envelope, with the payload from inboxJsonObjectTemp, where only List fields are
            // converted.
            JSONObject mJSo = inboxJsonObjectTemp(obj);

            JSONObject json = new JSONObject();
            json.put("data", mJSo);

            String token = MD5.getCode("TOKEN_SALT_PLACEHOLDER" + TimeUtil.getDateStr(new Date()));
            json.put("token", token);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //*************带数字签名的发送数据格式****************//

    public static String inboxSignJsonMap(Map<String, Object> map){
        // The converted map is serialized once, and that exact text is both signed with the
        // private key from the Key singleton and stored as a string under "json" beside "sign", so
        // a receiver can verify the very characters that were signed.
        try {
            JSONObject jsoBefSign = inboxMap(map);

            String signature = SignUtils.sign(jsoBefSign.toString(), Key.getInstance().getPrivatekey(), true );

            JSONObject json = new JSONObject();
            json.put("json", jsoBefSign.toString());
            json.put("sign", signature);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Signs the given text unchanged and wraps it as {"json": text, "sign": signature}; the text
     * is not checked to be JSON.
     */
    public static String inboxSignJson(String json){

        try {
            String signature = SignUtils.sign(json, Key.getInstance().getPrivatekey(), true );

            JSONObject jso = new JSONObject();
            jso.put("json", json);
            jso.put("sign", signature);

            return jso.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Goes through the flat inboxJsonObject(Object) string and parses it back, so nested beans are
     * not converted field by field, then signs and wraps it like inboxSignJsonMap.
     */
    public static String inboxSignJsonObject(Object obj){

        try {
            JSONObject jsoBefSign = new JSONObject(inboxJsonObject(obj));

            String signature = SignUtils.sign(jsoBefSign.toString(), Key.getInstance().getPrivatekey(), true );

            JSONObject json = new JSONObject();
            json.put("json", jsoBefSign.toString());
            json.put("sign", signature);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same signed envelope, with the payload from inboxJsonObjectTemp; only JSONException is
     * caught here, so other exceptions reach the caller.
     */
    public static String inboxSignJsonTempObject(Object obj){
        try {
            JSONObject jsoBefSign = inboxJsonObjectTemp(obj);

            String signature = SignUtils.sign(jsoBefSign.toString(), Key.getInstance().getPrivatekey(), true );

            JSONObject json = new JSONObject();
            json.put("json", jsoBefSign.toString());
            json.put("sign", signature);

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
