/*
 * Holds a voice's beats as a repeated list of TabCollection messages, its only field, so it
 * carries no presence bits. Parsing appends one beat per field-1 entry in stream order, and
 * writeTo emits them in list order before any unknown fields, so beat order survives a parse and
 * re-serialize.
 */
package app.model;

import com.google.protobuf.*;

import java.io.IOException;

/** A voice of a measure: its beats in order. */
public final class Voice extends GeneratedMessageLite<Voice, Voice.Builder> implements MessageLiteOrBuilder {
   /*field 1*/ public Internal.ProtobufList<TabCollection> beats = emptyProtobufList();

   public static final Voice DEFAULT_INSTANCE;
   static { DEFAULT_INSTANCE = new Voice(); DEFAULT_INSTANCE.makeImmutable(); }

   @Override public void writeTo(CodedOutputStream out) throws IOException {
      for (int i = 0; i < beats.size(); i++) out.writeMessage(1, beats.get(i));
      unknownFields.writeTo(out);
   }

   @Override public int getSerializedSize() {
      if (memoizedSerializedSize != -1) return memoizedSerializedSize;
      int size = 0;
      // Each beat costs a tag byte, a varint length and its own serialized size; the total is
      // cached after the first call.
      for (int i = 0; i < beats.size(); i++) size += CodedOutputStream.computeMessageSize(1, beats.get(i));
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size; return size;
   }

   @Override protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: return new Voice();
         case NEW_BUILDER: return new Builder();
         case IS_INITIALIZED: case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
         // Freezing covers the beat list; addBeats swaps in a mutable copy before adding.
         case MAKE_IMMUTABLE: beats.makeImmutable(); return null;
         case VISIT: {
            Visitor v = (Visitor) arg1; Voice o = (Voice) arg2;
            beats = v.visitList(beats, o.beats);
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream in = (CodedInputStream) arg1; ExtensionRegistryLite reg = (ExtensionRegistryLite) arg2;
            try {
               for (boolean done = false; !done; ) {
                  int tag = in.readTag();
                  switch (tag) {
                     case 0: done = true; break;
                     // Tag 10 is field 1, length-delimited; the nested bytes are parsed with
                     // TabCollection's own parser.
                     case 10: addBeats(in.readMessage(TabCollection.DEFAULT_INSTANCE.getParserForType(), reg)); break;
                     // Unrecognised tags are kept for writeTo; parseUnknownField returns false on
                     // an end-group tag, which ends the loop.
                     default: if (!parseUnknownField(tag, in)) done = true; break;
                  }
               }
            } catch (InvalidProtocolBufferException e) { throw new RuntimeException(e);
            } catch (IOException e) { throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())); }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            // Built lazily on first request and then reused; the lock and the volatile field keep
            // racing threads from seeing a half-built parser.
            if (PARSER == null) { synchronized (Voice.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); } }
            return PARSER;
         }
      }
      throw new UnsupportedOperationException();
   }

   public static volatile Parser<Voice> PARSER;

   public static final class Builder extends GeneratedMessageLite.Builder<Voice, Builder> implements MessageLiteOrBuilder {
      public Builder() { super(DEFAULT_INSTANCE); }
   }

   public void addBeats(TabCollection v) { if (!beats.isModifiable()) beats = mutableCopy(beats); beats.add(v); }
}
