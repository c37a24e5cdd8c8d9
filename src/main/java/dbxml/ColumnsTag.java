package dbxml;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;

/**
 * Tag to hold an array of columns.
 */
public class ColumnsTag implements Statement {
    private ArrayList columns;

    public class ColumnDef {
        public String name;
        public String type;
        public String extra;
        public String options;
    }

    public ArrayList getColumns() {
        return columns;
    }

    public ColumnsTag(Attributes atts) {
        parseColumns(atts.getValue("columns"));
    }

    public void parseColumns(String xml) {
        if (xml != null && !xml.equals("")) {
            columns = new ArrayList();

            String[] segments = xml.split(";");

            Pattern fullParamsRe = Pattern.compile("\\s*(\\w+)\\s*,\\s*(\\w+)\\s*[,]?\\s*(\\w*)\\s*[,]?\\s*([\\w\\.\\,]*)\\s*");

            for (String segment : segments) {
                Matcher match = fullParamsRe.matcher(segment);

                if (match.find()) {
                    ColumnDef def = new ColumnDef();

                    def.name = match.group(1);
                    def.type = match.group(2);
                    def.extra = match.group(3);
                    def.options = match.group(4);

                    columns.add(def);
                }
            }
        }
    }

}
