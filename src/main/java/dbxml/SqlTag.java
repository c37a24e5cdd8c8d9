package dbxml;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;

public class SqlTag implements Statement {
    public String sql;

    public SqlTag(Attributes atts) {
        sql = atts.getValue("sql");

        sql = sql.replace("[NOW]", Long.toString(Calendar.getInstance().getTimeInMillis()));

        Pattern base64Re = Pattern.compile("\\s*[,]?\\s*\\[BASE64\\s*(\\w+)\\]\\s*");
        Matcher match = base64Re.matcher(sql);

        if (match.find()) {
            match.group(1);
        }
    }
}
