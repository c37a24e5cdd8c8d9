package dbxml;

import org.xml.sax.Attributes;

public class RecreateTag implements Statement {
    private boolean recreate;

    public RecreateTag(Attributes atts) {
        recreate = atts.getIndex("recreate") != -1 && atts.getValue("recreate").equals("1");
    }

    public boolean isRecreate() {
        return recreate;
    }
}
