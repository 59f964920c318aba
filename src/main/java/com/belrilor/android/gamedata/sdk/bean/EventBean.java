/*
 * Holds one analytics event as public mutable fields: type, key, genre, duration and a parameter
 * map, which starts out empty and non-null.
 */
package com.belrilor.android.gamedata.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class EventBean {
    
    public String eventId;
    /**
     * 事件类型  
     */
    public String type;
    /**
     *特殊事件
     */
    public String key;
    /**
     * 事件属性值
     */
    public String genre;
    /**
     * 事件参数
     */
    public Map<String, String> incidentMap = new HashMap<String, String>();
    /**
     * 事件时长
     */
    public String eventDuration;

  
}
