/*
 * Tests that a MatchCollector, run by NodeTraversor over a fixed fragment, adds each element its
 * evaluator accepts to an Elements list in document order. The collect helper joins the ids of the
 * found elements with spaces, so each case is checked as one string. The first test checks
 * CombiningEvaluator's Or and And, including an Or that gains an evaluator after it is made. The
 * second checks how Elements prints and clones.
 */
package jalvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeTraversor;
import org.junit.Test;

public class MatchCollectorTest {
    /**
     * "three" has no class and sits inside "two", so it matches tag p but not class a; "four" is
     * the only element with class b.
     */
    private final Document doc = Jsoup.parseBodyFragment(
            "<p class=a id=one>1</p><div class=a id=two><p id=three>3</p></div><p class=b id=four>4</p>");

    private String collect(Evaluator evaluator) {
        Elements found = new Elements();
        NodeTraversor.traverse(new MatchCollector(doc, found, evaluator), doc);
        StringBuilder ids = new StringBuilder();
        for (Element element : found) {
            ids.append(element.id()).append(' ');
        }
        // trim drops the trailing space, so a traversal with no match gives "".
        return ids.toString().trim();
    }

    @Test
    public void orAndAndCollectInDocumentOrder() {
        Evaluator p = new Evaluator.Tag("p");
        Evaluator a = new Evaluator.Class("a");
        assertEquals("one two three four", collect(new CombiningEvaluator.Or(p, a)));
        assertEquals("one", collect(new CombiningEvaluator.And(p, a)));
        // An Or built with no evaluators matches nothing; adding class b to the same instance
        // makes later traversals find "four".
        CombiningEvaluator.Or growing = new CombiningEvaluator.Or();
        assertEquals("", collect(growing));
        growing.add(new Evaluator.Class("b"));
        assertEquals("four", collect(growing));
    }

    @Test
    public void elementsPrintAndCloneDeeply() {
        Elements found = new Elements();
        NodeTraversor.traverse(new MatchCollector(doc, found, new Evaluator.Class("a")), doc);
        // Only "one" and "two" have class a, joined by a newline; "three" appears only inside the
        // outer HTML of "two".
        assertEquals("<p class=\"a\" id=\"one\">1</p>\n<div class=\"a\" id=\"two\">\n <p id=\"three\">3</p>\n</div>", found.toString());
        Elements copy = (Elements) found.clone();
        assertEquals(found.toString(), copy.toString());
        // The clone holds copies of the elements, not the same element objects.
        assertNotSame(found.get(0), copy.get(0));
        assertEquals("", new Elements().toString());
    }
}
