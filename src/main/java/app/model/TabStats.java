/*
 * Declares no fields, so whatever a stream holds lands in unknownFields, and writeTo emits those
 * bytes unchanged. Data of this type passes through a parse and re-serialize intact, and its size
 * is the size of that unknown-field set.
 */
package app.model;

import com.google.protobuf.*;

import java.io.IOException;

/** A beat's stats (field 7 of TabCollection): no known fields; any read are kept as unknown. */
public final class TabStats extends GeneratedMessageLite<TabStats, TabStats.Builder> implements MessageLiteOrBuilder {
   public static final TabStats DEFAULT_INSTANCE;
   static { DEFAULT_INSTANCE = new TabStats(); DEFAULT_INSTANCE.makeImmutable(); }

   @Override public void writeTo(CodedOutputStream out) throws IOException {
      unknownFields.writeTo(out);
   }

   @Override public int getSerializedSize() {
      if (memoizedSerializedSize != -1) return memoizedSerializedSize;
      // Counted once; later calls return the cached value.
      memoizedSerializedSize = unknownFields.getSerializedSize(); return memoizedSerializedSize;
   }

   @Override protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: return new TabStats();
         case NEW_BUILDER: return new Builder();
         case IS_INITIALIZED: case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE: return null;
         // With no declared fields there is nothing for a visitor to compare or merge, so this
         // case returns at once.
         case VISIT: return this;
         case MERGE_FROM_STREAM: {
            CodedInputStream in = (CodedInputStream) arg1;
            try {
               for (boolean done = false; !done; ) {
                  int tag = in.readTag();
                  // Tag 0 marks end of input; any other tag is kept as an unknown field, and a
                  // false return, as on an end-group tag, also stops the loop.
                  if (tag == 0 || !parseUnknownField(tag, in)) done = true;
               }
            } catch (InvalidProtocolBufferException e) { throw new RuntimeException(e);
            } catch (IOException e) { throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())); }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            if (PARSER == null) { synchronized (TabStats.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); } }
            return PARSER;
         }
      }
      throw new UnsupportedOperationException();
   }

   public static volatile Parser<TabStats> PARSER;

   public static final class Builder extends GeneratedMessageLite.Builder<TabStats, Builder> implements MessageLiteOrBuilder {
      public Builder() { super(DEFAULT_INSTANCE); }
   }
}
