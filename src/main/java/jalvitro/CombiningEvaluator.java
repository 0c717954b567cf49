/*
 * Combines jsoup evaluators into OR and AND matchers that test an element against a root. Both
 * kinds keep their parts in the shared evaluators list and loop over the cached count rather than
 * the list size. The count therefore has to be refreshed with updateCount after every change to
 * the list. An entry added straight to the public list without that refresh is ignored by matches.
 */
package jalvitro;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;
import org.jsoup.internal.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class CombiningEvaluator extends Evaluator {
    public final ArrayList<Evaluator> evaluators = new ArrayList<>();
    /**
     * Number of evaluators that matches examines, copied from the list size by updateCount; it
     * stays zero until the first refresh.
     */
    public int count = 0;

    public void updateCount() {
        this.count = this.evaluators.size();
    }

    public static final class Or extends CombiningEvaluator {
        public Or(Evaluator... parts) {
            List list = Arrays.asList(parts);
            // count is still zero here, so the parts are always added directly
            if (this.count > 1) {
                this.evaluators.add(new And(list));
            } else {
                this.evaluators.addAll(list);
            }
            updateCount();
        }

        @Override
        public boolean matches(Element root, Element element) {
            // Short-circuits on the first evaluator that accepts the element; with a count of zero
            // the loop never runs and the element is rejected.
            for (int index = 0; index < this.count; index++) {
                if (this.evaluators.get(index).matches(root, element)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Refreshing the count after appending is what lets matches reach the new evaluator.
         */
        public void add(Evaluator evaluator) {
            this.evaluators.add(evaluator);
            updateCount();
        }

        public Or() {
        }

        public String toString() {
            return StringUtil.join(this.evaluators, ", ");
        }
    }

    public static final class And extends CombiningEvaluator {
        public And(Collection<Evaluator> collection) {
            this.evaluators.addAll(collection);
            updateCount();
        }

        public And(Evaluator... parts) {
            this(Arrays.asList(parts));
        }

        @Override
        public boolean matches(Element root, Element element) {
            // Stops at the first evaluator that rejects the element; with no evaluators the loop
            // is skipped and every element matches.
            for (int index = 0; index < this.count; index++) {
                if (!this.evaluators.get(index).matches(root, element)) {
                    return false;
                }
            }
            return true;
        }

        public String toString() {
            return StringUtil.join(this.evaluators, " ");
        }
    }
}
