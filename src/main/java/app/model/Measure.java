/*
 * Stores a measure's voices as a protobuf-lite message whose only field is a repeated voice
 * message, so it needs no presence bits. An empty list writes nothing, and a measure with no
 * voices and no unknown fields serializes to zero bytes. Parsing appends each field-1 entry in
 * stream order, so the order on the wire is the order in the list.
 */
package app.model;

import com.google.protobuf.*;

import java.io.IOException;

/** A measure of a track: its voices (GP3/4 one, GP5 two). */
public final class Measure extends GeneratedMessageLite<Measure, Measure.Builder> implements MessageLiteOrBuilder {
   /*field 1*/ public Internal.ProtobufList<Voice> voices = emptyProtobufList();

   public static final Measure DEFAULT_INSTANCE;
   static { DEFAULT_INSTANCE = new Measure(); DEFAULT_INSTANCE.makeImmutable(); }

   @Override public void writeTo(CodedOutputStream out) throws IOException {
      for (int i = 0; i < voices.size(); i++) out.writeMessage(1, voices.get(i));
      unknownFields.writeTo(out);
   }

   @Override public int getSerializedSize() {
      // -1 marks the size as not yet counted; after the first call the cached sum is returned.
      if (memoizedSerializedSize != -1) return memoizedSerializedSize;
      int size = 0;
      for (int i = 0; i < voices.size(); i++) size += CodedOutputStream.computeMessageSize(1, voices.get(i));
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size; return size;
   }

   @Override protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: return new Measure();
         case NEW_BUILDER: return new Builder();
         case IS_INITIALIZED: case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE: voices.makeImmutable(); return null;
         case VISIT: {
            Visitor v = (Visitor) arg1; Measure o = (Measure) arg2;
            // The voice list has no presence bit, so the visitor handles it alone and there are no
            // bits to union afterwards.
            voices = v.visitList(voices, o.voices);
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream in = (CodedInputStream) arg1; ExtensionRegistryLite reg = (ExtensionRegistryLite) arg2;
            try {
               for (boolean done = false; !done; ) {
                  int tag = in.readTag();
                  switch (tag) {
                     case 0: done = true; break;
                     // Tag 10 is field 1 with wire type 2 (length-delimited); each occurrence adds
                     // one Voice.
                     case 10: addVoices(in.readMessage(Voice.DEFAULT_INSTANCE.getParserForType(), reg)); break;
                     // Unrecognised fields are stored and re-emitted by writeTo; parseUnknownField
                     // returns false on an end-group tag, which stops reading.
                     default: if (!parseUnknownField(tag, in)) done = true; break;
                  }
               }
            } catch (InvalidProtocolBufferException e) { throw new RuntimeException(e);
            } catch (IOException e) { throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())); }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            // Created lazily on first request under the class lock; the volatile field publishes
            // it to other threads.
            if (PARSER == null) { synchronized (Measure.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); } }
            return PARSER;
         }
      }
      throw new UnsupportedOperationException();
   }

   public static volatile Parser<Measure> PARSER;

   public static final class Builder extends GeneratedMessageLite.Builder<Measure, Builder> implements MessageLiteOrBuilder {
      public Builder() { super(DEFAULT_INSTANCE); }
   }

   /**
    * A frozen list, such as the default instance's or one after MAKE_IMMUTABLE, is copied first,
    * so the add never touches an immutable list.
    */
   public void addVoices(Voice v) { if (!voices.isModifiable()) voices = mutableCopy(voices); voices.add(v); }
}
