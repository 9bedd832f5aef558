/*
 * Abstract class that declares no members, providers or bindings.
 */
package in.solralio.dortavel.util.di;

public abstract class EmptyModule {
}
