// Stand-in name: app.functions.ActionSink is another name of kotlin.jvm.functions.Function1 (through functions.ActionSink); hands
// on to it.
package app.functions;

public interface ActionSink extends functions.ActionSink {
}
