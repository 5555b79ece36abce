/*
 * Describes one track as five optional scalar fields, each tied to a presence bit, followed by a
 * repeated list of measure messages. Parsing sets a field and its bit together and appends
 * measures in stream order through addMeasures. writeTo and getSerializedSize walk the same bits
 * and the same list in the same order, so the counted length matches the bytes written. settings
 * returns the same instance, so values read through it are this track's own fields.
 */
package app.model;

import com.google.protobuf.*;

import java.io.IOException;

/**
 * A track: name, string count, program (the channel volume, 0..127), instrument (GM program,
 * 0..127), drums (bits 0x1 to 0x10), and its measures.
 */
public final class Track extends GeneratedMessageLite<Track, Track.Builder> implements MessageLiteOrBuilder {
   /**
    * Bits 0x1 to 0x10 map to fields 1 to 5 in order; the measure list has no bit and is written
    * whenever it is non-empty.
    */
   public int presentFields = 0;
   /*field 1*/ public String name = "";
   /*field 2*/ public int stringCount;
   /*field 3*/ public int program;
   /*field 4*/ public int instrument;
   /*field 5*/ public boolean drums;
   /*field 6*/ public Internal.ProtobufList<Measure> measures = emptyProtobufList();

   public static final Track DEFAULT_INSTANCE;
   static { DEFAULT_INSTANCE = new Track(); DEFAULT_INSTANCE.makeImmutable(); }

   @Override public void writeTo(CodedOutputStream out) throws IOException {
      if ((presentFields & 1) != 0) out.writeString(1, name);
      if ((presentFields & 2) != 0) out.writeInt32(2, stringCount);
      if ((presentFields & 4) != 0) out.writeInt32(3, program);
      if ((presentFields & 8) != 0) out.writeInt32(4, instrument);
      if ((presentFields & 16) != 0) out.writeBool(5, drums);
      for (int i = 0; i < measures.size(); i++) out.writeMessage(6, measures.get(i));
      unknownFields.writeTo(out);
   }

   @Override public int getSerializedSize() {
      if (memoizedSerializedSize != -1) return memoizedSerializedSize;
      int size = 0;
      // Sizes follow the wire format: a track named "Lead" with 6 strings takes 1 + 1 + 4 = 6
      // bytes for the name and 1 + 1 = 2 for the count, and a set drums bit always costs 2 bytes.
      if ((presentFields & 1) != 0) size += CodedOutputStream.computeStringSize(1, name);
      if ((presentFields & 2) != 0) size += CodedOutputStream.computeInt32Size(2, stringCount);
      if ((presentFields & 4) != 0) size += CodedOutputStream.computeInt32Size(3, program);
      if ((presentFields & 8) != 0) size += CodedOutputStream.computeInt32Size(4, instrument);
      if ((presentFields & 16) != 0) size += CodedOutputStream.computeBoolSize(5, drums);
      for (int i = 0; i < measures.size(); i++) size += CodedOutputStream.computeMessageSize(6, measures.get(i));
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size; return size;
   }

   @Override protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: return new Track();
         case NEW_BUILDER: return new Builder();
         case IS_INITIALIZED: case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
         // Only the measure list needs freezing; after that, addMeasures copies it before adding.
         case MAKE_IMMUTABLE: measures.makeImmutable(); return null;
         case VISIT: {
            Visitor v = (Visitor) arg1; Track o = (Track) arg2;
            name = v.visitString((presentFields & 1) != 0, name, (o.presentFields & 1) != 0, o.name);
            stringCount = v.visitInt((presentFields & 2) != 0, stringCount, (o.presentFields & 2) != 0, o.stringCount);
            program = v.visitInt((presentFields & 4) != 0, program, (o.presentFields & 4) != 0, o.program);
            instrument = v.visitInt((presentFields & 8) != 0, instrument, (o.presentFields & 8) != 0, o.instrument);
            // visitBoolean receives both presence flags like the int fields, so a merge keeps this
            // track's drums value when the other track never set one.
            drums = v.visitBoolean((presentFields & 16) != 0, drums, (o.presentFields & 16) != 0, o.drums);
            measures = v.visitList(measures, o.measures);
            // Only the merge visitor unions the bits; other visitors leave them as they are.
            if (v == MergeFromVisitor.INSTANCE) presentFields |= o.presentFields;
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream in = (CodedInputStream) arg1; ExtensionRegistryLite reg = (ExtensionRegistryLite) arg2;
            try {
               for (boolean done = false; !done; ) {
                  int tag = in.readTag();
                  switch (tag) {
                     case 0: done = true; break;
                     case 10: presentFields |= 1; name = in.readString(); break;
                     // Tags 16, 24, 32 and 40 are fields 2 to 5 as varints; 10 and 50 are the
                     // length-delimited name and measure entries.
                     case 16: presentFields |= 2; stringCount = in.readInt32(); break;
                     case 24: presentFields |= 4; program = in.readInt32(); break;
                     case 32: presentFields |= 8; instrument = in.readInt32(); break;
                     case 40: presentFields |= 16; drums = in.readBool(); break;
                     // Each tag-50 entry adds one measure, so repeated entries pile up in order
                     // instead of replacing each other.
                     case 50: addMeasures(in.readMessage(Measure.DEFAULT_INSTANCE.getParserForType(), reg)); break;
                     // Unknown tags are kept and re-emitted after the measures; a false return, as
                     // on an end-group tag, stops parsing.
                     default: if (!parseUnknownField(tag, in)) done = true; break;
                  }
               }
            } catch (InvalidProtocolBufferException e) { throw new RuntimeException(e);
            } catch (IOException e) { throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())); }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            if (PARSER == null) { synchronized (Track.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); } }
            return PARSER;
         }
      }
      throw new UnsupportedOperationException();
   }

   public static volatile Parser<Track> PARSER;

   public static final class Builder extends GeneratedMessageLite.Builder<Track, Builder> implements MessageLiteOrBuilder {
      public Builder() { super(DEFAULT_INSTANCE); }
   }

   /**
    * Returns the field as stored without checking bit 0x2; a count never read or set stays 0.
    */
   public int getStringCount() { return stringCount; }
   /** program, instrument and drums are read through settings(). */
   public Track settings() { return this; }
   public void addMeasures(Measure v) { if (!measures.isModifiable()) measures = mutableCopy(measures); measures.add(v); }
}
