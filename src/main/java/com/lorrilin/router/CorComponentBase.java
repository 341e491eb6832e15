/*
 * Base class for a module's start-up component, with application lifecycle callbacks that do
 * nothing unless overridden, except onCreate. getComponents reads every component entry from the
 * parser, creates each listed class through its no-argument constructor and records its class name
 * and id in a static map. getId reads that map, so it can answer only after getComponents has run.
 */
package com.lorrilin.router;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A module's start-up component, listed in res/xml/component.xml as
 * {@code <component id="..." class="..."/>}.
 */
public abstract class CorComponentBase {
    /**
     * Shared by all components and keyed by class name; a class listed twice keeps the later id.
     */
    private static final Map<String, String> IDS = new HashMap<>();

    public abstract void onCreate(Application application);

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }

    /**
     * The id under which cls is listed in component.xml.
     */
    public String getId(Class<?> cls) {
        // Null for a class not in the list, or before the list has been read.
        return IDS.get(cls.getName());
    }

    public static ArrayList<ComponentEntity> getComponents(XmlResourceParser parser) {
        ArrayList<ComponentEntity> list = new ArrayList<>();
        try {
            // Walks every parser event and acts only on start tags named component, so other tags
            // and nesting are ignored.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG || !"component".equals(parser.getName())) {
                    continue;
                }
                String id = parser.getAttributeValue(null, "id");
                String className = parser.getAttributeValue(null, "class");
                // Recorded before the class is created, so a class that then fails still has its
                // id in the map.
                IDS.put(className, id);
                // The class must extend CorComponentBase and have an accessible no-argument
                // constructor, or the cast or the creation throws.
                CorComponentBase obj = (CorComponentBase) Class.forName(className).getDeclaredConstructor().newInstance();
                list.add(new ComponentEntity(id, className, obj));
            }
        } catch (Exception e) {
            // Any failure aborts the whole list, and the finally block closes the parser in every
            // case.
            throw new IllegalStateException("component list", e);
        } finally {
            parser.close();
        }
        return list;
    }

    public static class ComponentEntity {
        private final String id;
        private final String className;
        private final CorComponentBase componentObj;

        public ComponentEntity(String id, String className, CorComponentBase componentObj) {
            this.id = id;
            this.className = className;
            this.componentObj = componentObj;
        }

        public String getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }

        public CorComponentBase getComponentObj() {
            return componentObj;
        }
    }
}
