/*
 * A list of jsoup elements that copies itself element by element and prints as HTML, giving one
 * element's outer HTML per line.
 */
package jalvitro;

import org.jsoup.nodes.Element;
import org.jsoup.internal.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Elements extends ArrayList<Element> {
    public Elements() {
    }

    @Override
    public Object clone() {
        // Each element is cloned on its own, so the copy holds new Element objects rather than the
        // ones in this list.
        ArrayList<Element> arrayList = new Elements(size());
        Iterator<Element> it = iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().clone());
        }
        return arrayList;
    }

    public String toString() {
        StringBuilder builder = StringUtil.borrowBuilder();
        Iterator<Element> it = iterator();
        while (it.hasNext()) {
            Element next = it.next();
            // Separators are added only once the builder already holds text, so two elements give
            // "a\nb" with no leading or trailing newline.
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(next.outerHtml());
        }
        // Releasing returns the built text and hands the builder back to the shared pool, so it
        // must not be touched afterward.
        return StringUtil.releaseBuilder(builder);
    }

    public Elements(int capacity) {
        super(capacity);
    }

    public Elements(List<Element> list) {
        super(list);
    }
}
