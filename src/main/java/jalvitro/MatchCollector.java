/*
 * Node visitor that, during a traversal, adds each element the evaluator accepts to a
 * caller-supplied list. Every test is made against the same fixed root. Only head does any work,
 * so matches are collected in the order the traversal first reaches them, and nodes that are not
 * elements are skipped.
 */
package jalvitro;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;

public class MatchCollector implements NodeVisitor {
    public final Evaluator evaluator;
    public final Element root;
    public final Elements matches;

    public MatchCollector(Element element, Elements elements, Evaluator evaluator) {
        this.root = element;
        // The caller's list is filled in place, so it keeps whatever it held before the traversal.
        this.matches = elements;
        this.evaluator = evaluator;
    }

    @Override
    public void head(Node node, int depth) {
        if (node instanceof Element) {
            Element element = (Element) node;
            if (this.evaluator.matches(this.root, element)) {
                this.matches.add(element);
            }
        }
    }

    @Override
    public void tail(Node node, int depth) {
    }
}
